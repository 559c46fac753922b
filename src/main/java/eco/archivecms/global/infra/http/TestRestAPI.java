/*
 * Spring service that sends a request through the shared restCall flow and returns the response
 * body as a raw string.
 */
package eco.archivecms.global.infra.http;

import eco.archivecms.global.infra.http.model.HttpRequestParam;

import java.util.Optional;

import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClient;
import org.springframework.web.client.RestClientException;

@Service
public class TestRestAPI extends BasedRestAPI {

	protected TestRestAPI(RestClient restClient) {
		super(restClient);
	}

	/**
	 * A null body or a RestClientException turned into an empty result ends in a RuntimeException
	 * naming the URL.
	 */
	public String test(HttpRequestParam requestParam) {
		return restCall(requestParam, String.class)
			.orElseThrow(() -> new RuntimeException("Failed to get response from " + RestRequestHelper.getRequestURL(requestParam)));
	}

	@Override
	protected <T> Optional<T> handleException(RestClientException ex) {
		return Optional.empty();
	}
}
