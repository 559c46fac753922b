/*
 * Logs every outbound call made through a Spring HTTP client twice: once with method, URI and
 * request body size before sending, and once with the status after the response arrives.
 */
package eco.archivecms.global.infra.http;

import java.io.IOException;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Logs each outbound RestClient call; the response body is left unread for the caller.
 */
@Slf4j
public class LoggingRequestInterceptor implements ClientHttpRequestInterceptor {

    @Override
    @NonNull
    public ClientHttpResponse intercept(@NonNull HttpRequest request, @NonNull byte[] body,
                                        @NonNull ClientHttpRequestExecution execution) throws IOException {
        log.info("[REST] {} {} ({} bytes)", request.getMethod(), request.getURI(), body.length);
        // An IOException from the call propagates, so a failed request logs only the first line.
        ClientHttpResponse response = execution.execute(request, body);
        log.info("[REST] {} {} -> {}", request.getMethod(), request.getURI(), response.getStatusCode());
        // The response is returned as received, its body still unread.
        return response;
    }
}
