package eco.archivecms.domain.contents.controller;

import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.category.tree.CategoryTreeBuilder;
import eco.archivecms.domain.contents.model.category.tree.CollectionNode;
import eco.archivecms.domain.contents.model.item.request.ItemFileRequestDto;
import eco.archivecms.domain.contents.model.item.response.ItemFileResponseDto;
import eco.archivecms.domain.contents.service.CategoryQueryService;
import eco.archivecms.domain.contents.service.ContentsQueryService;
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
 * 아이템 목록 컨트롤러
 */
@Slf4j
@RequiredArgsConstructor
@ApiController
public class ItemListController {
    private final ContentsQueryService contentsQueryService;
    private final CategoryQueryService categoryQueryService;

    @GetMapping("/contents/items/list")
    public RestResponse getContentsItems(@ModelAttribute ItemFileRequestDto request) {
        // 페이지 값이 0 이하이면 기본값 사용
        Pagination requestPage = new Pagination();
        // Any value of zero or below falls back to a default: page 1, 6 per page, range 5. For
        // example, page=0&sizePerPage=-2 becomes page 1 with 6 per page. The range is the number of
        // page links in a block; Pagination works out which block the page is in.
        int currentPageNo = request.getPage() <= 0 ? 1 : request.getPage();
        int sizePerPage = request.getSizePerPage() <= 0 ? 6 : request.getSizePerPage();
        int range = request.getRange() <= 0 ? 5 : request.getRange();

        requestPage.setSizePerPage(sizePerPage);
        requestPage.setPageSize(range);
        requestPage.setCurrentPageNo(currentPageNo);
        // Attached before the query so the service sees it; the same object is returned in the
        // response.
        request.setPagination(requestPage);

        List<ItemFileResponseDto> result = contentsQueryService.getItemFileList(request);

        RestResponseBody<List<ItemFileResponseDto>> body = RestResponseBody.<List<ItemFileResponseDto>>builder()
                .result(result)
                .pagination(request.getPagination())
                .build();

        return new RestResponse(body);
    }

    /**
     * 파셋 카운트 조회
     */
    @GetMapping("/contents/facet")
    public RestResponse getContentsFacet(@ModelAttribute ItemFileRequestDto request) {
        // 1. 카테고리별 파셋 카운트 조회
        List<CategorySimpleResponse> facetList = categoryQueryService.getCategoryFacetCount(request);

        // 2. 트리구조로 변환
        List<CollectionNode> collectionTree = CategoryTreeBuilder.buildTree(facetList);

        return new RestResponse(RestResponseBody.builder().result(collectionTree).build());
    }
}
