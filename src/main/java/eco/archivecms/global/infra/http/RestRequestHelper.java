/*
 * Builds the outgoing URL from an HttpRequestParam: getRequestDomain joins scheme, host, port and
 * path, then getRequestURL appends query parameters only for a GET request with a non-empty
 * parameter map.
 */
package eco.archivecms.global.infra.http;

import eco.archivecms.global.infra.http.model.HttpRequestParam;

import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.http.HttpMethod;
import org.springframework.web.util.UriComponentsBuilder;

public final class RestRequestHelper {

	private RestRequestHelper() {
	}

	public static boolean hasBody(HttpRequestParam requestParam) {
		return requestParam.getPostBody() != null
			|| requestParam.getParams() != null && !requestParam.getParams().isEmpty();
	}

	public static String getRequestURL(HttpRequestParam requestParam) {
		String domainURL = getRequestDomain(requestParam);

		String requestURI;
		// For POST and PUT the params are left out of the URL because restCall serializes them
		// into the body.
		if (requestParam.getMethod() == HttpMethod.GET && (requestParam.getParams() != null && !requestParam.getParams().isEmpty())) {
			if (!requestParam.isPureURLBuild()) {
				var uriBuilder = UriComponentsBuilder.fromUriString(domainURL);
				requestParam.getParams().forEach(uriBuilder::queryParam);
				// Left unencoded: the RestClient encodes the URL once when it sends it.
				requestURI = uriBuilder.build().toUriString();
			} else {
				// The pure build joins key=value pairs exactly as given, adding no escaping: {q=a
				// b} gives "...?q=a b".
				var query = toQueryParams(requestParam.getParams());
				requestURI = domainURL + "?" + query;
			}
		} else {
			requestURI = domainURL;
		}
		return requestURI;
	}

	public static String getRequestDomain(HttpRequestParam param) {
		String scheme = param.getScheme().toString().toLowerCase();
		String host = param.getHost();
		String port;
		// Null, zero, negative and 80 drop the port for any scheme; 8080 yields ":8080".
		if (param.getPort() == null || param.getPort() <= 0 || param.getPort() == 80) {
			port = "";
		} else {
			port = ":" + param.getPort();
		}
		String path = (param.getPath() != null) ? param.getPath() : "";

		if (host.endsWith("/")) {
			host = host.substring(0, host.length() - 1);
		}
		if (path.startsWith("/")) {
			path = path.substring(1);
		}

		return scheme + "://" + host + port + "/" + path;
	}

	public static String toQueryParams(Map<String, String> params) {
		return params.entrySet().stream()
			.map(entry -> toQueryParam(entry.getKey(), entry.getValue()))
			.collect(Collectors.joining("&"));
	}

	private static String toQueryParam(String key, String value) {
		return key + "=" + value;
	}
}
