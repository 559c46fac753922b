/*
 * Static date and time helpers built on java.time convert between Date, LocalDateTime, LocalDate
 * and formatted strings, mostly in the Asia/Seoul zone or its fixed +09:00 offset. getToday,
 * isToday, getTodayYearList and getAge read the clock through LocalDateTime.now() or
 * LocalDate.now() and so use the JVM default zone instead. The shared formatter handles compact
 * yyyyMMdd strings for the Seoul "today" string and for the birth dates given to getAge. The other
 * string methods take a pattern, or default to yyyy-MM-dd.
 */
package eco.archivecms.global.utils.object;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EcoDateUtil {
  private static final String SEOUL_OFFSET = "+09:00";
  private static final String SEOUL_ZONE_ID = "Asia/Seoul";

  public static final String DEFAULT_STR_DATE_FORMAT = "yyyy-MM-dd";
  public static final String DOT_DATE_FORMAT = "yyyy.MM.dd";
  public static final String DEFAULT_STR_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
  /**
   * Built once and shared by the static methods; DateTimeFormatter is immutable, so it can be used
   * from several threads at once.
   */
  private static final DateTimeFormatter formatter =
    new DateTimeFormatterBuilder()
      .parseCaseInsensitive()
      .appendPattern("yyyyMMdd")
      .toFormatter(Locale.KOREA);

  public static Date getDateFromLocalDateTime(LocalDateTime localDateTime) {
    // The fixed +09:00 offset is used, so 09:00 local time becomes 00:00 UTC on the same day.
    return Date.from(localDateTime.toInstant(ZoneOffset.of(SEOUL_OFFSET)));
  }

  public static LocalDateTime getLocalDateTimeFromDate(Date date) {
    Instant instant = Instant.ofEpochMilli(date.getTime());
    // Goes through epoch milliseconds and the Seoul zone rules, the reverse of
    // getDateFromLocalDateTime.
    return LocalDateTime.ofInstant(instant, ZoneId.of(SEOUL_ZONE_ID));
  }

  public static LocalDateTime getDateTimeFromString(String strDate, String format) {
    // The text is parsed as a date only, so the pattern must not need time fields, and the result
    // is midnight. Text that does not fit the pattern throws DateTimeParseException.
    return LocalDate.parse(strDate, DateTimeFormatter.ofPattern(format)).atStartOfDay();
  }
  public static LocalDate toLocalDateFromString(String strDate, String format) {
    return LocalDate.parse(strDate, DateTimeFormatter.ofPattern(format));
  }
  

  public static LocalDateTime getDateTimeFromString(String strDate) {
    return getDateTimeFromString(strDate, DEFAULT_STR_DATE_FORMAT);
  }

  public static String getStrDateFromString(String strDate) {
    // The result passes through LocalDateTime, so a yyyy-MM-dd input comes back in ISO form with
    // "T00:00" appended.
    return getDateTimeFromString(strDate, DEFAULT_STR_DATE_FORMAT).toString();
  }

  public static String getToday(String dateFormat) {
    // Uses the JVM default zone, unlike getTodayINSeoul.
    return LocalDateTime.now().format(DateTimeFormatter.ofPattern(dateFormat));
  }

  public static LocalDate getTodayINSeoul() {
    return LocalDate.now(ZoneId.of(SEOUL_ZONE_ID));
  }

  public static String getTodayINSeoulDefault() {
    // Gives eight digits with no separators, in yyyyMMdd form.
    return getTodayINSeoul().format(formatter);
  }

  public static String getToday() {
    return getToday(DEFAULT_STR_DATE_FORMAT);
  }

  public static boolean isToday(LocalDateTime localDateTime) {
    LocalDateTime today = LocalDateTime.now();
    // Compares the calendar fields with the default-zone clock and ignores the time of day.
    return localDateTime.getYear() == today.getYear()
        && localDateTime.getMonthValue() == today.getMonthValue()
        && localDateTime.getDayOfMonth() == today.getDayOfMonth();
  }
  public static String dateToString(Date regDate, String format) {
    DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
    return formatter.format(regDate.toInstant().atZone(ZoneId.of(SEOUL_ZONE_ID)).toLocalDateTime());
  }

  public static String dateToString(Date regDate) {
    return dateToString(regDate, DEFAULT_STR_DATE_FORMAT);
  }

  /**
   * 갱신 여부 확인 ex)days == 5일때 checkDate 로부터 5일이 넘게 지났다면 true 그렇지 않다면 false 반환
   *
   * @param checkDate 확인할 날짜
   * @param now day
   * @param days 일 단위
   * @return boolean
   */
  public static boolean isOverDays(LocalDateTime checkDate, LocalDateTime now, int days) {
    // The check is strictly after: with days = 5, a checkDate exactly five days before now gives
    // false, and one second earlier gives true.
    return now.minusDays(days).isAfter(checkDate);
  }

  /**
   * yearRange * ${year} , ${year} 오늘 날짜의 ex) getTodayYearList(5) == 올해 기준 5년 전 ~ 5년 후 까지 요청
   *
   * @param range 년도
   * @return List<Map<Integer, Boolean>> 부트스트랩(라디오버튼) checked 처리
   */
  public static List<Map<Integer, Boolean>> getTodayYearList(int range) {
    List<Map<Integer, Boolean>> yearList = new ArrayList<>();
    LocalDateTime now = LocalDateTime.now();
    int year = now.getYear();
    // Builds 2*range+1 single-entry maps, from year-range up to year+range, and only the current
    // year maps to true. A negative range gives an empty list.
    for (int j = -range; j <= range; j++) {
      Map<Integer, Boolean> yearMap = new HashMap<>();
      yearMap.put(year + j, j == 0);
      yearList.add(yearMap);
    }
    return yearList;
  }

  public static boolean isLeapYear(int year) {
    // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 1900 is not a leap
    // year and 2000 is.
    return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
  }

  public static int getAge(String birthDate) {
    LocalDate today = LocalDate.now();
    return getAge(birthDate, today);
  }

  private static int getAge(String birthDate, LocalDate localDate) {
    LocalDate parsedBirthDate = LocalDate.parse(birthDate, formatter);
    // YEARS.between counts only completed years, so a birthday still to come this year is not
    // counted yet. birthDate must be in yyyyMMdd form, or parsing throws.
    long diff = ChronoUnit.YEARS.between(parsedBirthDate, localDate);
    return (int) diff;
  }
}
