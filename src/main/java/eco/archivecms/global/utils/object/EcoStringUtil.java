/*
 * Static string checks and conversions for input validation. They cover regex tests for years,
 * months, ISBNs, phone numbers, IDs and passwords, helpers that strip characters, a human-readable
 * file size, and integer parsing that returns a fallback instead of throwing. Most validators call
 * matches on the argument, so a null argument throws NullPointerException there. isEmpty, isIsbn,
 * getOnlyNumber, removeAllSpecialCharacter, defaultInt and defaultInteger check for null
 * themselves.
 */
package eco.archivecms.global.utils.object;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.NonNull;

public class EcoStringUtil {

  public static boolean isEmpty(String str) {
    // Only spaces are removed before the emptiness test, so text made of spaces alone counts as
    // empty but a tab does not. The literal strings "null" and "undefined" also count as empty.
    return str == null || str.replaceAll(" ","").isEmpty() || str.equals("null") || str.equals("undefined");
  }

  public static boolean isYear(String str) {
    return str.matches("^2[0-9]{3}$"); // startsWith("2")하고 숫자 4자리인걸 체크, 연도의 상한선
    // 부터는 추가 로직이 있어야함
  }

  public static boolean isMonth(String str) {
    // Accepts 1 to 9 with or without a leading zero, and 10 to 12; "0", "00" and "13" fail.
    return str.matches("^(0[1-9]|1[0-2]|[1-9])$");
  }

  public static boolean isIsbn(String str) {
    String isbn = str == null ? "" : str.replaceAll("-", "").replaceAll(" ", "");
    // After dashes and spaces are removed, only a count of 1 to 20 digits is checked; no check
    // digit is tested.
    return isbn.matches("^[0-9]{1,20}$");
  }

  public static boolean isNotPhone(String str) {
    // Matches 9 to 11 bare digits in all, such as 01012345678 (3+4+4). Any dash or space makes
    // this return true.
    return !str.matches("^[0-9]{2,3}[0-9]{3,4}[0-9]{4}$");
  }

  public static boolean isContainUpper(String str) {
    return str.matches(".*[A-Z]+.*");
}
  public static boolean isId(String str) {
    return str.matches("^[a-z0-9]+$");
  }
  // 관리자암호 : 암호9자리 이상, 문자 + 숫자 + 특수문자(! @ # $ % ^ & * ( ))
  public static boolean isSysMngPw(String str) {
    if (str.length() < 9) {
      return false;
    }
    // Each lookahead requires at least one letter, one digit and one of the listed special
    // characters. The length test above returns early for short input.
    return str.matches("^(?=.*[a-zA-Z])(?=.*[0-9])(?=.*[!@#$%^&*()]).{9,}$");
  }

  public static String getOnlyNumber(String str) {
    return str == null ? "" : str.replaceAll("[^0-9]", "");
  }
  public static String getOnlyIp(@NonNull String str) {
    return str.replaceAll("[^a-zA-Z0-9:.]","");
  }



  public static boolean isNumeric(String str) {
    return str.matches("^[0-9]+$");
  }

  /**
   * true = 패턴에 맞지 않음 false = 패턴에 맞음
   * @param str 문자열
   * @return boolean
   */
  public static boolean isInValidCombinePw(@NonNull String str) {
    // The lookaheads are anchored at the start, so find succeeds only if the string contains a
    // letter, a digit and a non-word character somewhere. An underscore is a word character and
    // does not count as a special character.
    Pattern pattern = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*\\W)");
    Matcher matcher = pattern.matcher(str);
    // 일치하는지 확인
    return !matcher.find();
  }

  /**
   * true = 동일문자가 3개 반복 false = 그렇지 않음
   * @param str 문자열
   * @return boolean
   */
  public static boolean isSameStrRepeat(@NonNull String str) {
    // The backreferences need three of the same word character in a row, such as "aaa" or "111";
    // "aa1a" does not match.
    Pattern pattern = Pattern.compile("(\\w)\\1\\1");
    Matcher matcher = pattern.matcher(str);
    // 일치하는지 확인
    return matcher.find();
  }

  public static String urlDecode(String resultMsg) {
    return URLDecoder.decode(resultMsg, StandardCharsets.UTF_8);
  }
  public static String fileSizeToString(long fileSize) {
    if(fileSize < 1024L) return fileSize + "B";
    // Values are rounded, not truncated: 1536 bytes gives 2KB, and 1048575 gives 1024KB because
    // rounding happens after the range check.
    if(fileSize < 1024L * 1024) return Math.round(fileSize / 1024.0) + "KB";
    return Math.round(fileSize / (1024.0 * 1024.0)) + "MB";
  }
  public static String removeAllSpecialCharacter(String str) {
    // Keeps ASCII letters, digits and the hyphen; null is returned unchanged.
    if(str != null) str = str.replaceAll("[^a-zA-Z0-9-]","");
    return str;
  }

  /**
   * Parses a decimal number by hand with an optional leading minus. A plus sign, a space or any
   * other character gives defaultValue.
   */
  public static int defaultInt(String value, int defaultValue) {
    if(value == null || value.isEmpty()) return defaultValue;
    int len = value.length();
    int i = 0;
    long result = 0;
    boolean negative = false;
    if(value.charAt(0) == '-') {
      if(len == 1) {
        return defaultValue;
      }
      negative = true;
      i = 1;
    }

    while (i < len) {
      char c = value.charAt(i);
      if (c < '0' || c > '9') {
        return defaultValue;
      }
      result = result * 10 + (c - '0');
      // Past the int range the value cannot be held, so it gives defaultValue.
      if (result > Integer.MAX_VALUE + 1L) return defaultValue;
      i++;
    }
    long parsed = negative ? -result : result;
    // result may reach 2147483648, so "-2147483648" parses. The cast check then rejects positive
    // 2147483648, so "2147483648" gives defaultValue.
    return parsed == (int) parsed ? (int) parsed : defaultValue;
  }

  /**
   * Parses exactly as defaultInt does, but returns null wherever defaultInt would return its
   * default.
   */
  public static Integer defaultInteger(String value) {
    if(value == null || value.isEmpty()) return null;
    int len = value.length();
    int i = 0;
    long result = 0;
    boolean negative = false;
    if(value.charAt(0) == '-') {
      if(len == 1) {
        return null;
      }
      negative = true;
      i = 1;
    }

    while (i < len) {
      char c = value.charAt(i);
      if (c < '0' || c > '9') {
        return null;
      }
      result = result * 10 + (c - '0');
      if (result > Integer.MAX_VALUE + 1L) return null;
      i++;
    }
    long parsed = negative ? -result : result;
    return parsed == (int) parsed ? (int) parsed : null;
  }
}
