/*
 * Serves the archive-wide search as a paged list. It counts matches first, then builds pagination
 * from the request's paging fields and that count. The pagination is attached to the request so
 * the list query can use it. The same pagination object is returned alongside the results.
 */
package eco.archivecms.domain.contents.controller;

import eco.archivecms.domain.contents.model.item.request.ItemSearchRequest;
import eco.archivecms.domain.contents.model.item.response.ItemSearchResponse;
import eco.archivecms.domain.contents.service.ItemSearchService;
import eco.archivecms.global.commodel.Pagination;
import eco.archivecms.global.commodel.http.RestResponse;
import eco.archivecms.global.commodel.http.RestResponseBody;
import eco.archivecms.global.config.spring.annotation.ApiController;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;

/**
 * 통합검색 관련 Controller Class.
 */
@Slf4j
@ApiController
@RequiredArgsConstructor
public class ItemSearchController {
    private final ItemSearchService itemSearchService;

    /**
     * 아카이브 전체검색 Rest API.
     */
    @GetMapping("/contents/items/search")
    public RestResponse searchItems(@ModelAttribute ItemSearchRequest request) {
        // The total must be known before paging, because setPageInfo uses it to work out page
        // bounds.
        int totalCnt = itemSearchService.getItemSearchCount(request);

        Pagination pagination = new Pagination();
        pagination.setPageInfo(
                request.getCurrentPageNo(),
                request.getSizePerPage(),
                request.getRange(),
                request.getPageSize(),
                totalCnt);

        // The list query reads its paging from the request, so this must happen before
        // getItemSearchList.
        request.setPagination(pagination);

        List<ItemSearchResponse> response = itemSearchService.getItemSearchList(request);

        // The pagination in the body is the same object given to the query, so clients see the
        // page bounds that were used.
        RestResponseBody<List<ItemSearchResponse>> body = RestResponseBody.<List<ItemSearchResponse>>builder()
                .result(response)
                .pagination(pagination)
                .build();

        return new RestResponse(body);
    }
}
