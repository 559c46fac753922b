package eco.archivecms.global.utils.spring;

import lombok.RequiredArgsConstructor;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@RequiredArgsConstructor
@Component
public class EnvironmentUtil {

  private final Environment env;

  public String get(String key) {
    return env.getProperty(key);
  }

  //property.properties 값 참조해오기
  public String getFileUploadRootDir() {
    return env.getProperty("file.upload.path");
  }

  /**
   * 현재 실행 중인 프로파일 조회
   * @return {local, dev, prd등록}
   * 조건 추가는 {@link #isLocal()}, {@link #isDev()} , {@link #isProduct()} 참조
   */
  public String getActiveProfile() {
    // Only the first active profile counts. With no active profile the array is empty and indexing
    // throws ArrayIndexOutOfBoundsException.
    return env.getActiveProfiles()[0];
  }

  /**
   * 현재 서비스 환경
   */
  public boolean isLocal() {
    return "local".equals(getActiveProfile());
  }
  public boolean isDev() {
    return "dev".equals(getActiveProfile());
  }
  public boolean isProduct() {
    return "prd".equals(getActiveProfile());
  }

  /**
   * 현재 컨텍스트경로 조회
   */
  public String getContextPath() {
    String propKey = "global.server.servlet.context-path";

    //전역 프로젝트명을 가진 파일에서 읽어온다.
    String contextPath = env.getProperty( propKey );
    // A missing key becomes "", so callers can concatenate without a null check.
    contextPath = contextPath == null ? "" : contextPath;

    return contextPath;
  }

  public int getServerPort() {
    // The key depends on the profile, e.g. "dev" reads "dev.server.port". A missing key gives 0,
    // and a non-numeric value throws NumberFormatException.
    String propKey = this.getActiveProfile() + ".server.port";
    String strPort = env.getProperty(propKey);

    return strPort == null ? 0 : Integer.parseInt(strPort);
  }

  // ALPAS IP 속성값 가져오기
  public String getAlpasIP() {
    return env.getProperty("custom.alpas-ip");
  }

  // ALPAS 포트 속성값 가져오기
  public int getAlpasPort() {
      String portStr = env.getProperty("custom.alpas-port");
      // A missing, empty or non-numeric value all give 0.
      if (portStr == null || portStr.isEmpty()) return 0;

      try {
          return Integer.parseInt(portStr);
      } catch (NumberFormatException e) {
          return 0;
      }
  }

  // ALPAS NETWORK ID 속성값 가져오기
  public String getAlpasNetworkID() {
    String networkId = env.getProperty("custom.alpas-networkid");
    // A missing or empty value falls back to "default".
    if (networkId == null || networkId.isEmpty()) {
        return "default";
    }
    return networkId;
  }

  // kakao 지도 스크립트 키 값 가져오기
  public String getKakaoScriptKey() {
      return env.getProperty("custom.kakao-script-key");
  }
}
