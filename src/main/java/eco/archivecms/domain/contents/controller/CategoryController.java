/*
 * Serves read-only category endpoints backed by CateGorySimpleService. The full list comes back as
 * a tree and is marked cacheable for one day. The other endpoints narrow the flat list step by
 * step: top-level categories, then the series under a collection code, then the files under a
 * collection and series. Missing path codes get an empty result rather than an error.
 */
package eco.archivecms.domain.contents.controller;

import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.category.tree.CategoryTreeBuilder;
import eco.archivecms.domain.contents.model.category.tree.CollectionNode;
import eco.archivecms.domain.contents.service.CateGorySimpleService;
import eco.archivecms.global.commodel.http.RestResponse;
import eco.archivecms.global.commodel.http.RestResponseBody;
import eco.archivecms.global.config.spring.annotation.ApiController;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.CacheControl;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * 카테고리 간단 컨트롤러
 */
@Slf4j
@RequiredArgsConstructor
@ApiController
public class CategoryController {
    /**
     * The only data source; each endpoint makes a single call to it.
     */
    private final CateGorySimpleService cateGorySimpleService;

    @GetMapping("/categories/all")
    public RestResponse getAllCategories() {
        // Flat rows are fetched first; CategoryTreeBuilder then nests them into CollectionNode
        // roots.
        List<CategorySimpleResponse> categories = cateGorySimpleService.getAllCategories();

        // 트리구조로 변환
        List<CollectionNode> collectionNodes = CategoryTreeBuilder.buildTree(categories);

        RestResponseBody<List<CollectionNode>> responseBody = RestResponseBody.<List<CollectionNode>>builder()
                .result(collectionNodes)
                .build();

        // One day is 86400 seconds, so clients and proxies may reuse this response for that long
        // without asking again.
        long cacheTime = TimeUnit.DAYS.toSeconds(1);
        CacheControl cacheControl = CacheControl.maxAge(cacheTime, TimeUnit.SECONDS);
        return RestResponse.cacheResponse(responseBody, cacheControl);
    }

    /**
     * Returns the flat list from getCategories with no tree building and no cache headers.
     */
    @GetMapping("/categories")
    public RestResponse getCategories() {
        List<CategorySimpleResponse> categories = cateGorySimpleService.getCategories();

        return new RestResponse(RestResponseBody.builder().result(categories).build());
    }

    @GetMapping("/categories/{collectionCode}")
    public RestResponse getCategorySeries(@PathVariable String collectionCode) {
        // A blank code gives an empty list without touching the service.
        if (EcoStringUtil.isEmpty(collectionCode)) {
            return new RestResponse(RestResponseBody.builder().result(List.of()).build());
        }

        List<CategorySimpleResponse> categories = cateGorySimpleService.getCategorySeries(collectionCode);

        return new RestResponse(RestResponseBody.builder().result(categories).build());
    }

    /**
     * Both path codes must be non-empty; if either is empty the result is an empty list.
     */
    @GetMapping("/categories/{collectionCode}/{seriesCode}")
    public RestResponse getCategoryFiles(@PathVariable String collectionCode, @PathVariable String seriesCode) {
        if (EcoStringUtil.isEmpty(collectionCode) || EcoStringUtil.isEmpty(seriesCode)) {
            return new RestResponse(RestResponseBody.builder().result(List.of()).build());
        }

        List<CategorySimpleResponse> categories = cateGorySimpleService.getCategoryFiles(collectionCode, seriesCode);

        return new RestResponse(RestResponseBody.builder().result(categories).build());
    }
}
