package eco.archivecms.global.infra.http;

import jakarta.annotation.Nullable;

import java.util.Map;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestClient;

/**
 * <p>
 * HTTP 요청을 처리하기 위한 추상 REST API 클래스입니다.
 * RestClient를 사용하여 HTTP 요청을 수행하고 응답을 처리합니다.
 * </p>
 */
@Slf4j
public abstract class AbstractRestAPI {
	private final RestClient restClient;

	protected AbstractRestAPI(RestClient restClient) {
		this.restClient = restClient;
	}

	/**
	 * <p>
	 * 지정된 URL과 HTTP 메소드를 사용하여 HTTP 요청을 수행합니다.
	 * </p>
	 *
	 * @param url         요청할 API URL
	 * @param uriVars     URI 변수 맵
	 * @param method      HTTP 메소드
	 * @param headers     HTTP 헤더
	 * @param requestBody 요청 본문
	 * @return ResponseSpec 응답 스펙
	 * @throws RestClientException 요청 중 오류 발생 시
	 */
	protected RestClient.ResponseSpec call(@NonNull String url, Map<String, ?> uriVars, @NonNull HttpMethod method, HttpHeaders headers, @Nullable Object requestBody) {
		var methodSpec = restClient.method(method);

		// Without variables the URL is used as given; with them, {name} placeholders in it are
		// expanded from the map.
		var requestHeadersSpec = (uriVars != null && !uriVars.isEmpty())
			? methodSpec.uri(url, uriVars) : methodSpec.uri(url);

		if (headers != null && !headers.isEmpty()) {
			requestHeadersSpec = requestHeadersSpec.headers(httpHeaders -> httpHeaders.putAll(headers));
		}

		// A body is attached only for POST and PUT, and is dropped for other methods. The cast is
		// needed because the conditional above widens the type to the headers spec.
		if (requestBody != null && (method == HttpMethod.POST || method == HttpMethod.PUT)) {
			requestHeadersSpec = ((RestClient.RequestBodySpec) requestHeadersSpec).body(requestBody);
		}

		return requestHeadersSpec.retrieve();
	}
}
