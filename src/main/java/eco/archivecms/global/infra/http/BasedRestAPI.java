package eco.archivecms.global.infra.http;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import eco.archivecms.global.infra.http.exception.ExternalRestClientException;
import eco.archivecms.global.infra.http.exception.ExternalRestServerException;
import eco.archivecms.global.infra.http.model.HttpRequestParam;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpRequest;
import org.springframework.http.HttpStatusCode;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.RestClient;
import org.springframework.web.client.RestClientException;

/**
 * <p>
 * 기본 REST API 클래스로, AbstractRestAPI를 확장하여
 * HTTP 요청을 처리하고 응답을 매핑하는 기본 기능을 제공합니다.
 * </p>
 */
@Slf4j
public abstract class BasedRestAPI extends AbstractRestAPI {
	/**
	 * A fresh mapper with default settings, so modules or settings configured elsewhere do not
	 * shape request bodies.
	 */
	private final ObjectMapper objectMapper = new ObjectMapper();

	protected BasedRestAPI(RestClient restClient) {
		super(restClient);
	}

	/**
	 * <p>
	 * HTTP 요청을 수행하고 응답을 지정된 타입으로 매핑합니다.
	 * </p>
	 *
	 * @param requestParam HTTP 요청 매개변수
	 * @param responseType 응답을 매핑할 타입
	 * @param <T>          응답 타입
	 * @return Optional로 감싸진 응답 결과
	 */
	protected <T> Optional<T> restCall(@NonNull HttpRequestParam requestParam, @NonNull Class<T> responseType) {
		String requestURL = RestRequestHelper.getRequestURL(requestParam);
		// A missing header object becomes an empty one, so the debug log and the call need no null
		// checks.
		HttpHeaders headers = Objects.requireNonNullElseGet(requestParam.getHttpHeaders(), HttpHeaders::new);
		HttpMethod method = requestParam.getMethod();

		if (requestParam.isDebugMode()) {
			log.info("Request URL: {}", requestURL);
			log.info("Request Method: {}", method);
			log.info("Request Headers: {}",
				headers.entrySet().stream()
					.map(entry -> entry.getKey() + ": " + String.join(", ", entry.getValue()))
					.collect(Collectors.joining(", "))
			);
			if (requestParam.getParams() != null) {
				log.info("Request Params: {}", requestParam.getParams().entrySet());
			}
		}
		try {
			RestClient.ResponseSpec callResponse;
			// GET parameters were already put into the URL by getRequestURL, so no body is sent.
			// Methods other than POST and PUT are sent without a body too.
			if (method == HttpMethod.GET) {
				callResponse = call(requestURL, requestParam.getUriVars(), method, headers, null);
			} else if (method == HttpMethod.POST || method == HttpMethod.PUT) {
				var requestBody = setPostBody(requestParam);
				callResponse = call(requestURL, requestParam.getUriVars(), method, headers, requestBody);
			} else {
				callResponse = call(requestURL, requestParam.getUriVars(), method, headers, null);
			}

			// The handlers must be registered before body(). They read the error body and throw
			// unchecked exceptions that are not RestClientException. So a 4xx or 5xx skips
			// handleException and reaches the caller.
			T body = callResponse
				.onStatus(HttpStatusCode::is4xxClientError, this::handleClientException)
				.onStatus(HttpStatusCode::is5xxServerError, this::handleServerException)
				.body(responseType);
			// An empty response body yields an empty Optional.
			return Optional.ofNullable(body);

		} catch (RestClientException ex) {
			// Only RestClientException lands here. Subclasses decide whether to return empty or
			// rethrow.
			return handleException(ex);
		}
	}

	/**
	 * <p>
	 * 요청 본문을 설정합니다.
	 * </p>
	 *
	 * @param requestParam HTTP 요청 매개변수
	 * @return 설정된 요청 본문
	 */
	private String setPostBody(HttpRequestParam requestParam) {
		// A custom body is sent verbatim and params are ignored. Otherwise params become a JSON
		// object, e.g. {"q":"x"}, and null params give the JSON text null.
		if (requestParam.isCustomBody()) {
			return requestParam.getPostBody();
		}
		try {
			return objectMapper.writeValueAsString(requestParam.getParams());
		} catch (JsonProcessingException e) {
			log.error("request body convert error", e);
			throw new IllegalArgumentException("Not supported request body [ " + requestParam.getParams() + " ]");
		}
	}

	/**
	 * <p>
	 * 예외 발생 시 처리 로직을 구현해야 합니다.
	 * </p>
	 *
	 * @param ex 발생한 예외
	 * @param <T> 반환 타입
	 * @return 예외 처리 후 반환할 Optional 객체
	 */
	protected abstract <T> Optional<T> handleException(RestClientException ex);


	/**
	 * <p>
	 * 클라이언트 예외를 처리합니다.
	 * </p>
	 *
	 * @param request  HTTP 요청
	 * @param response HTTP 응답
	 * @throws IOException 응답 본문 읽기 중 오류 발생 시
	 */
	protected void handleClientException(HttpRequest request, ClientHttpResponse response) throws IOException {
		// Reads the whole error body as UTF-8, regardless of the charset the response declares.
		String errorBody = new String(response.getBody().readAllBytes(), StandardCharsets.UTF_8);
		throw new ExternalRestClientException(response.getStatusCode().value(), errorBody, null);
	}

	/**
	 * <p>
	 * 서버 예외를 처리합니다.
	 * </p>
	 *
	 * @param request  HTTP 요청
	 * @param response HTTP 응답
	 * @throws IOException 응답 본문 읽기 중 오류 발생 시
	 */
	protected void handleServerException(HttpRequest request, ClientHttpResponse response) throws IOException {
		String errorBody = new String(response.getBody().readAllBytes(), StandardCharsets.UTF_8);
		log.error("Server error occurred: {} - {}", response.getStatusCode(), errorBody);
		throw new ExternalRestServerException(response.getStatusCode().value(), errorBody, null);
	}

}
