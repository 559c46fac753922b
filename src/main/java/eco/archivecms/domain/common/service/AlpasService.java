/*
 * Sends requests to the ALPAS server through AlpasClient and turns an empty reply into an
 * ExternalRestServerException with status 500. The two search methods share createSearchParam,
 * which builds an HTTP GET to the search path from the host, the request's query map, an optional
 * network adapter id and, for numeric IPv4-style hosts, the port. They differ only in whether the
 * body is bound to AlpasSearchResponse or kept as raw text, and only the typed search result is
 * cached.
 */
package eco.archivecms.domain.common.service;

import eco.archivecms.global.infra.alpas.AlpasClient;
import eco.archivecms.global.infra.alpas.model.AlpasHost;
import eco.archivecms.global.infra.alpas.model.AlpasSearchRequest;
import eco.archivecms.global.infra.alpas.model.AlpasSearchResponse;
import eco.archivecms.global.infra.alpas.type.AlpasAPI;
import eco.archivecms.global.infra.http.exception.ExternalRestServerException;
import eco.archivecms.global.infra.http.model.HttpRequestParam;
import eco.archivecms.global.infra.http.model.Scheme;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.util.Map;
import java.util.Optional;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class AlpasService {

    private final AlpasClient alpasClient;

    /**
     * Passes the caller's request parameters straight to the client and returns the body as text;
     * none of the search path, adapter id or port handling below is applied.
     */
    public String test(HttpRequestParam requestParam) {

        Optional<String> response = alpasClient.callAlpasAPI(requestParam, String.class);

        if (response.isEmpty()) {
            log.error("ALPAS API response is empty");
            throw new ExternalRestServerException(500,
                    "ALPAS 통신 중 오류가 발생했습니다. [ALP01]", null);
        }

        return response.get();
    }

    /**
     * Cache entries are keyed by the host, port, network id and every query parameter sent, so only
     * the same search on the same server gets the cached response.
     */
    @Cacheable(value = "alpasSearch",key = "{#alpasInfo.host, #alpasInfo.port, #alpasInfo.networkAdapterId, #request.buildQueryString()}")
    public AlpasSearchResponse search(@NonNull AlpasHost alpasInfo, @NonNull AlpasSearchRequest request) {

        HttpRequestParam searchParam = createSearchParam(alpasInfo, request);

        Optional<AlpasSearchResponse> response = alpasClient.callAlpasAPI(searchParam, AlpasSearchResponse.class);

        // An empty Optional from the client is the only failure handled here; it is logged and
        // rethrown as status 500 with code ALP01.
        if (response.isEmpty()) {
            log.error("ALPAS Search API response is empty");
            throw new ExternalRestServerException(500,
                    "ALPAS 검색 통신 중 오류가 발생했습니다. [ALP01]", null);
        }

        return response.get();
    }

    /**
     * Builds the same request as search but returns the body as unparsed text, is not cached, and
     * reports an empty reply with code ALP02.
     */
    public String searchByString(@NonNull AlpasHost alpasInfo, @NonNull AlpasSearchRequest request) {

        HttpRequestParam searchParam = createSearchParam(alpasInfo, request);

        Optional<String> response = alpasClient.callAlpasAPI(searchParam, String.class);

        if (response.isEmpty()) {
            log.error("ALPAS Search API response is empty");
            throw new ExternalRestServerException(500,
                    "ALPAS 검색 통신 중 오류가 발생했습니다. [ALP02]", null);
        }

        return response.get();
    }

    private HttpRequestParam createSearchParam(AlpasHost alpasInfo, AlpasSearchRequest request) {

        // Every search uses the HTTP scheme and the GET method, with the debug mode and JSON
        // request flags switched on.
        HttpRequestParam.Builder builder = new HttpRequestParam.Builder(Scheme.HTTP, alpasInfo.getHost(), HttpMethod.GET)
                .path(AlpasAPI.search.getPath())
                .debugMode(true)
                .requestJson(true);

        // The adapter id is put into this same map object, so it is sent alongside the search
        // fields under the key networkadapterid.
        Map<String, String> queryParams = request.buildQueryString();

        // 네트워크 어댑터 ID 추가
        if (!EcoStringUtil.isEmpty(alpasInfo.getNetworkAdapterId())) {
            queryParams.put("networkadapterid", alpasInfo.getNetworkAdapterId());
        }

        // 쿼리 파라미터 설정
        if (!queryParams.isEmpty()) {
            // With no search fields and no adapter id, the map is empty and the builder's params
            // are never set.
            builder.params(queryParams);
        }

        // 포트 설정 (IP 주소인 경우)
        if (alpasInfo.getHost().matches("\\d{1,3}(\\.\\d{1,3}){3}") && alpasInfo.getPort() > 0) {
            builder.port(alpasInfo.getPort());
        }

        return builder.build();
    }
}
