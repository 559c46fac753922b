/*
 * Builds the application's RestClient on Apache HttpClient 5 with a pooled connection manager, and
 * logs each outgoing request through an interceptor. restClient() calls httpRequestFactory(),
 * which wraps a CloseableHttpClient built from the pool bean and a shared timeout config. Because
 * the class is a @Configuration, calls to the @Bean methods poolConnectionManager() and
 * loggingRequestInterceptor() from inside it return the container's singletons rather than fresh
 * objects.
 */
package eco.archivecms.global.config.http;

import eco.archivecms.global.infra.http.LoggingRequestInterceptor;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.core5.util.TimeValue;
import org.apache.hc.core5.util.Timeout;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestClient;

@Configuration
public class RestClientConfig {

    @Bean
    public RestClient restClient() {
        return RestClient.builder()
                .requestFactory(httpRequestFactory())
                .requestInterceptor(loggingRequestInterceptor())
                .build();
    }

    @Bean
    public ClientHttpRequestInterceptor loggingRequestInterceptor() {
        return new LoggingRequestInterceptor();
    }

    private ClientHttpRequestFactory httpRequestFactory() {
        // The response timeout bounds the wait for data on an open connection. The connection
        // request timeout bounds the wait to lease a connection from the pool. Both are 120
        // seconds.
        RequestConfig requestConfig = RequestConfig.custom()
                .setResponseTimeout(Timeout.of(Duration.ofSeconds(120)))
                .setConnectionRequestTimeout(Timeout.of(Duration.ofSeconds(120)))
                .build();
        CloseableHttpClient httpClient = HttpClients.custom()
                .setConnectionManager(poolConnectionManager())
                .setDefaultRequestConfig(requestConfig)
                .evictIdleConnections(TimeValue.of(30, TimeUnit.SECONDS))
                .build();
        return new HttpComponentsClientHttpRequestFactory(httpClient);
    }

    @Bean
    public PoolingHttpClientConnectionManager poolConnectionManager() {
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
        // Allows 20 concurrent connections per host and 200 in total. For example, a 21st
        // simultaneous call to one host waits up to the 120 second lease timeout for a free slot.
        connectionManager.setDefaultMaxPerRoute(20);
        connectionManager.setMaxTotal(200);
        connectionManager.closeIdle(TimeValue.of(Duration.ofSeconds(180)));
        return connectionManager;
    }
}
