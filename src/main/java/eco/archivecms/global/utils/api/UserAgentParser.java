/*
 * Sorts a User-Agent string into device, OS and browser labels by case-insensitive substring
 * tests, where the order of the checks decides overlapping matches.
 */
package eco.archivecms.global.utils.api;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class UserAgentParser {

  /**
   * userAgent must not be null, since each helper calls toLowerCase on it.
   */
  public ParsedUserAgent parse(String userAgent) {
    String deviceType = parseDeviceType(userAgent);
    String osType = parseOsType(userAgent);
    String browserType = parseBrowserType(userAgent);

    return new ParsedUserAgent(deviceType, osType, browserType);
  }

  private String parseDeviceType(String ua) {
    ua = ua.toLowerCase();
    // Android tablets usually omit "mobile", so Android without that word counts as TABLET.
    if (ua.contains("ipad") || (ua.contains("android") && !ua.contains("mobile"))) {
      return "TABLET";
    } else if (ua.contains("mobile") || ua.contains("iphone")) {
      return "MOBILE";
    } else {
      return "PC";
    }
  }

  private String parseOsType(String ua) {
    ua = ua.toLowerCase();
    if (ua.contains("windows")) {
      return "Windows";
    } else if (ua.contains("iphone") || ua.contains("ipad")) {
      return "iOS";
    } else if (ua.contains("mac os x")) {
      return "Mac OS X";
    } else if (ua.contains("android")) {
      return "Android";
    } else {
      return "ETC";
    }
  }

  private String parseBrowserType(String ua) {
    ua = ua.toLowerCase();
    // Edge strings also contain "chrome/", and Chrome strings contain "safari/", which is why Edge
    // is tested first and Safari excludes "chrome".
    if (ua.contains("edg/")) {
      return "Edge";
    } else if (ua.contains("chrome/")) {
      return "Chrome";
    } else if (ua.contains("safari/") && !ua.contains("chrome")) {
      return "Safari";
    } else if (ua.contains("firefox/")) {
      return "Firefox";
    } else {
      return "ETC";
    }
  }

  @AllArgsConstructor
  @Getter
  public static class ParsedUserAgent {

    private String deviceType;
    private String osType;
    private String browserType;
  }

}
