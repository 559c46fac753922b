package eco.archivecms.global.utils.spring;

import jakarta.servlet.http.HttpServletRequest;

import lombok.NonNull;

import org.springframework.http.MediaType;
import org.springframework.util.StringUtils;

/**
 * 요청 객체함수 유틸<br>
 */
public class ServletRequestUtil {
  /**
   * Static methods only; no instances.
   */
  private ServletRequestUtil(){}

  /**
   * API 요청 식별 함수
   *
   * @param request - {@link HttpServletRequest} 요청객체
   * @return Boolean - REST구분값
   */
  public static boolean isRestRequest(HttpServletRequest request) {
    String contentType = request.getHeader("Content-Type");
    String xhr = request.getHeader("X-Requested-With");
    // This attribute is present only during an error dispatch, so the /api/ path check applies
    // only then.
    String requestUri = (String) request.getAttribute("jakarta.servlet.error.request_uri");
    final String contextPath = request.getContextPath();

    boolean isApiPath = false;
    if(requestUri != null){
      // This matches with or without the context path, e.g. with context "/cms" both "/api/x" and
      // "/cms/api/x" count.
      isApiPath = (requestUri.startsWith("/api/") || requestUri.startsWith(contextPath + "/api/"));
    }

    // Any one signal is enough. contains() also matches "application/json;charset=UTF-8".
    return (StringUtils.hasText(contentType) && contentType.contains(MediaType.APPLICATION_JSON_VALUE)) ||
        (StringUtils.hasText(xhr) && "XMLHttpRequest".equalsIgnoreCase(xhr)) ||
        isApiPath;
  }

  /**
   * 요청Path도메인/콘텍스트 패스까지 조회
   *
   * @param request 서블릿 요청 객체
   * @return String domainPath 저장할 도메인 URI값
   */
  public static String getServiceURL(HttpServletRequest request) {
    String scheme = request.getScheme();
    String serverName = request.getServerName();
    String contextPath = request.getContextPath();
    int serverPort = request.getServerPort();
    String url = scheme + "://" + serverName;
    //80포트 또는 443포트는 기본 포트며, 그 외의 포트는 URL에 포함
    if ((serverPort != 80) && (serverPort != 443)) {
      url += ":" + serverPort;
    }
    url += contextPath;
    return url;
  }

  /**
   * 악성 zapScan 대응법 req파라미터 encode만 해서 올 경우 http,https 체킹 필수<br>
   * 인코딩 요소
   * <pre>
   * %0A는 Line Feed (LF)로 줄 바꿈을 의미하는데,
   * 입력이나 URL에서 줄바꿈 문자가 포함되면 악성 코드가 삽입될 수 있음,
   * 리디렉션 등의 작업에 악용될 수 있음
   *
   * %0D는 Carriage Return (CR)로 줄을 시작하는 문자임.
   * LF와 함께 사용되어 줄 바꿈과 관련된 공격을 유도할 수 있으므로 검증이 필요함.<br>
   *
   * 인코딩 전후 모두 체크: URL을 인코딩된 상태와 디코딩된 상태로 변환하여,
   * 특수 문자나 인코딩된 악성 코드가 포함되었는지 모두 체크하는 것이 안전함.
   * 예를 들어, %0A나 %0D 같은 문자는 Decoded된 후에도 악성 코드일 수 있음
   * </pre>
   *
   * @param url - 검사할 URL
   * @return true - 안전, false - 악성
   */
  public static boolean isSafeURL(@NonNull String url) {
    // URL이 http 또는 https로 시작하는지 먼저 확인
    boolean isStartScheme = url.startsWith("http://") || url.startsWith("https://");
    // The check runs on the string as passed in; nothing is decoded here.
    boolean isSafe = !url.contains("\n") && !url.contains("\r");

    return isStartScheme && isSafe;
  }

  /**
   * 클라이언트 IP 조회
   *
   * @param request - {@link HttpServletRequest}
   * @return clientIp
   */
  public static String getClientIP(@NonNull HttpServletRequest request) {
    String headerType;

    // Headers are tried in this order. The first value that is non-empty and not "unknown" is
    // returned as is, so X-Forwarded-For may come back as a comma-separated list.
    headerType = "X-Forwarded-For";
    String ip = request.getHeader(headerType);
    if ((ip == null) || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
      headerType = "Proxy-Client-IP";
      ip = request.getHeader(headerType);
    }
    if ((ip == null) || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
      headerType = "WL-Proxy-Client-IP";
      ip = request.getHeader(headerType);
    }
    if ((ip == null) || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
      headerType = "HTTP_CLIENT_IP";
      ip = request.getHeader(headerType);
    }
    if ((ip == null) || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
      headerType = "HTTP_X_FORWARDED_FOR";
      ip = request.getHeader(headerType);
    }
    if ((ip == null) || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
      headerType = "RemoteAddr";
      ip = request.getRemoteAddr();
    }
    // The result is never null; "unknown" is the last fallback.
    if ((ip == null) || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
      ip = "unknown";
    }
    return ip;
  }

  /**
   * 브라우저 정보추출
   *
   * @param userAgentString - {@link HttpServletRequest#getHeader} user-agent값
   * @return String - 추출 브라우저 이름
   */
  public static String getClientBrowserType(@NonNull String userAgentString) {
    // Order matters. Chrome user agents also contain "Safari", and Edge and Whale ones contain
    // "Chrome", so the more specific tokens are checked first. All matching is case-sensitive.
    if (userAgentString.contains("Trident")) {
      return "IE";
    } else if (userAgentString.contains("MSIE")) {
      return "IE";
    } else if (userAgentString.contains("Edge")) {
      return "Edge";
    } else if (userAgentString.contains("Whale")) {
      return "Whale";
    } else if (userAgentString.contains("Chrome")) {
      return "Chrome";
    } else if (userAgentString.contains("CriOS")) {
      return "Chrome";
    } else if (userAgentString.contains("Safari")) {
      return "Safari";
    } else if (userAgentString.contains("Firefox")) {
      return "Firefox";
    } else if (userAgentString.contains("Opera")) {
      return "Opera";
    } else if (userAgentString.contains("OPR")) {
      return "Opera";
    } else {
      return "Other Browser";
    }
  }

  public static String getClientBrowserVersion(@NonNull String userAgentString, @NonNull String browserType) {
    final String blank = " ";

    String version;
    // browserType is expected to come from getClientBrowserType. Any other value, including "Other
    // Browser", gives "Unknown version". If the token is absent from the string, [1] throws
    // ArrayIndexOutOfBoundsException.
    switch (browserType) {
      case "IE":
        version = userAgentString.split("rv:")[1].split(blank)[0];
        break;
      case "Edge":
        version = userAgentString.split("Edge/")[1].split(blank)[0];
        break;
      case "Chrome":
        version = userAgentString.split("Chrome/")[1].split(blank)[0];
        break;
      case "Safari":
        version = userAgentString.split("Safari/")[1].split(blank)[0];
        break;
      case "Firefox":
        version = userAgentString.split("Firefox/")[1].split(blank)[0];
        break;
      case "Opera":
        // Opera versions are read from the "OPR/" token only.
        version = userAgentString.split("OPR/")[1].split(blank)[0];
        break;
      case "Whale":
        version = userAgentString.split("Whale/")[1].split(blank)[0];
        break;
      default:
        version = "Unknown version";
        break;
    }
    return version;
  }

  public static String getClientOs(@NonNull String userAgentString) {
    // The first match wins, so "Mac OS X" is returned before "Macintosh" is checked. Matching is
    // case-sensitive.
    if (userAgentString.contains("Windows")) {
      return "Windows";
    } else if (userAgentString.contains("windows nt")) {
      return "Windows";
    } else if (userAgentString.contains("Mac OS X")) {
      return "Mac OS X";
    } else if (userAgentString.contains("Macintosh")) {
      return "Macintosh";
    } else if (userAgentString.contains("Linux")) {
      return "Linux";
    } else if (userAgentString.contains("Android")) {
      return "Android";
    } else if (userAgentString.contains("iPhone")) {
      return "iPhone";
    } else if (userAgentString.contains("iPad")) {
      return "iPad";
    } else if (userAgentString.contains("iPod")) {
      return "iPod";
    } else {
      return "Other OS";
    }
  }



}
