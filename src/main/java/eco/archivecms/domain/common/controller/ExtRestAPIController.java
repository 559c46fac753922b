/*
 * Forwards book-holding searches to an external Alpas host and exposes a test call through the
 * same AlpasService. alpasSearch builds the host from EnvironmentUtil settings and converts the
 * incoming request with AlpasResponseBinder. It runs the search through the service, converts the
 * reply back for the view, and derives pagination from that converted result. The binder steps
 * must run in this order, because each one consumes the previous step's output.
 */
package eco.archivecms.domain.common.controller;

import eco.archivecms.domain.common.model.AlpasResponseBinder;
import eco.archivecms.domain.common.model.request.AlpasHaveBookRequest;
import eco.archivecms.domain.common.model.response.AlpasHaveBookResponse;
import eco.archivecms.domain.common.service.AlpasService;
import eco.archivecms.global.commodel.Pagination;
import eco.archivecms.global.commodel.http.RestResponse;
import eco.archivecms.global.commodel.http.RestResponseBody;
import eco.archivecms.global.config.spring.annotation.ApiController;
import eco.archivecms.global.infra.alpas.model.AlpasHost;
import eco.archivecms.global.infra.alpas.model.AlpasSearchRequest;
import eco.archivecms.global.infra.alpas.model.AlpasSearchResponse;
import eco.archivecms.global.infra.http.model.HttpRequestParam;
import eco.archivecms.global.infra.http.model.Scheme;
import eco.archivecms.global.utils.spring.EnvironmentUtil;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpMethod;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;

@RequiredArgsConstructor
@Slf4j
@ApiController
public class ExtRestAPIController {
    private final EnvironmentUtil env;

    private final AlpasService alpasService;

    @GetMapping("/test/rest-api")
    public String testRestApi() {

        // Sends a fixed HTTPS GET to an outside host at path /posts, with JSON requested and debug
        // mode on. The service's string result is returned directly as the response body.
        var param = new HttpRequestParam.Builder(Scheme.HTTPS, "jsonplaceholder.typicode.com", HttpMethod.GET)
            .path("/posts")
            .requestJson(true)
            .debugMode(true)
            .build();

        return this.alpasService.test(param);
    }


    @GetMapping("/ext/alpas/search")
    public RestResponse alpasSearch(@ModelAttribute AlpasHaveBookRequest request) {
        log.info("alpasSearch request");

        // A missing request object is replaced by an empty one, so the binder always gets a
        // non-null input.
        if (request == null) {
            request = new AlpasHaveBookRequest();
        }

        // The host is rebuilt from environment settings on every call rather than being held in a
        // field.
        AlpasHost alpasHost = buildAlpasInfo(env);

        AlpasSearchRequest alpasSearchRequest = AlpasResponseBinder.toRequestForOriginServer(request);
        AlpasSearchResponse response = alpasService.search(alpasHost, alpasSearchRequest);

        AlpasHaveBookResponse alpasHaveBookResponse = AlpasResponseBinder.toResponseForView(response);

        Pagination pagination = AlpasResponseBinder.fromSearchResult(alpasHaveBookResponse);

        RestResponseBody<AlpasHaveBookResponse> body = RestResponseBody.<AlpasHaveBookResponse>builder()
            .result(alpasHaveBookResponse)
            .pagination(pagination)
            .build();
        return new RestResponse(body);
    }


    /**
     * The host and network id are read from the environment as they are and are not validated
     * here.
     */
    private AlpasHost buildAlpasInfo(@NonNull EnvironmentUtil env) {
        String host = env.getAlpasIP();
        int port = env.getAlpasPort();
        String networkId = env.getAlpasNetworkID();

        AlpasHost alpasHost = new AlpasHost(host, networkId);
        // A port of zero or below is treated as unset and leaves AlpasHost's own default in place.
        // For example, 8080 is applied but 0 is skipped.
        if (port > 0) {
            alpasHost.setPort(port);
        }

        return alpasHost;
    }

}
