package eco.archivecms.global.type;

/**
 * Description : 인증 관련 상수값 모음 FileName : AuthConstants
 *
 */
public final class AuthConstants {

  /**
   * The constant AUTH_HEADER.
   */
  public static final String AUTH_HEADER = "Authorization";

  /**
   * The constant TOKEN_TYPE.
   */
  public static final String TOKEN_TYPE = "Bearer";

  /**
   * The constant JWT_KEY_NAME.
   */
  public static final String JWT_KEY_NAME = "cbamtkn";

}
