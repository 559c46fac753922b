package eco.archivecms.global.type;

/**
 * Description : Http 통신 관련 상수값 모음
 *
 */
public class CustomHttpHeaders {

  /**
   * The constant X_REQUESTED_WITH.
   */
  public static final String X_REQUESTED_WITH = "X-Requested-With";
  /**
   * The constant XML_HTTP_REQUEST.
   */
  public static final String XML_HTTP_REQUEST = "XMLHttpRequest";
  public static final String X_CSRF_TOKEN = "X-XSRF-TOKEN";

  private CustomHttpHeaders() {
  }


}
