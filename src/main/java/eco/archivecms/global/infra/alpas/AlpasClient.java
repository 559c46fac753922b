/*
 * Calls the ALPAS REST API through the inherited restCall and turns every exception into a
 * BusinessException with a Korean message for the caller. The overridden hooks read a 4xx or 5xx
 * response body as UTF-8 and raise the matching external exception. A RestClientException given to
 * handleException becomes an empty Optional instead of a throw.
 */
package eco.archivecms.global.infra.alpas;

import eco.archivecms.global.exception.BusinessException;
import eco.archivecms.global.infra.http.BasedRestAPI;
import eco.archivecms.global.infra.http.exception.ExternalRestClientException;
import eco.archivecms.global.infra.http.exception.ExternalRestServerException;
import eco.archivecms.global.infra.http.model.HttpRequestParam;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClient;
import org.springframework.web.client.RestClientException;

@Slf4j
@Component
public class AlpasClient extends BasedRestAPI {

  protected AlpasClient(RestClient restClient) {
    super(restClient);
  }

  /**
   * Catch order matters: IllegalArgumentException gets code ALAP01, HttpClientErrorException gets
   * its own message, and any other exception gets the generic one. The cause is logged but not
   * passed into the BusinessException.
   */
  public <T> Optional<T> callAlpasAPI(HttpRequestParam request, Class<T> responseType) {
    try {
      return restCall(request, responseType);
    } catch (IllegalArgumentException ie) {
      log.error("IllegalArgumentException error", ie);
      throw new BusinessException("ALAP01", "ALPAS 통신 중 오류가 발생했습니다.");
    } catch (HttpClientErrorException ece) {
      log.error("HttpClientErrorException SERVER error", ece);
      throw new BusinessException("ALPAS 서버가 준비 중 입니다.");
    } catch (Exception e) {
      log.error("Unexpected error occurred", e);
      throw new BusinessException("ALPAS API 호출 중 예기치 않은 오류가 발생했습니다.");
    }
  }

  @Override
  protected void handleClientException(HttpRequest request, ClientHttpResponse response) throws IOException, ExternalRestClientException {
    // Reads the whole body into a string so it travels in the exception together with the status
    // code.
    var errorBody = new String(response.getBody().readAllBytes(), StandardCharsets.UTF_8);
    throw new ExternalRestClientException(response.getStatusCode().value(), errorBody, null);
  }

  @Override
  protected void handleServerException(HttpRequest request, ClientHttpResponse response) throws IOException, ExternalRestServerException {
    var errorBody = new String(response.getBody().readAllBytes(), StandardCharsets.UTF_8);
    log.error("Server error occurred: {} - {}", response.getStatusCode(), errorBody);
    throw new ExternalRestServerException(response.getStatusCode().value(), errorBody, null);
  }

  @Override
  protected <T> Optional<T> handleException(RestClientException ex) {
    log.error("RestClientException occurred: {}", ex.getMessage(), ex);
    return Optional.empty();
  }

}
