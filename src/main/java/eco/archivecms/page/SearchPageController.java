/*
 * Renders the item search page. It normalises the bound search request, counts matches to build
 * pagination, fetches that page of results, and builds a category facet tree with a breadcrumb. It
 * also adds matching holdings from the ALPAS catalogue for the same keyword. Order matters because
 * the list query uses the Pagination built from the count, and the facet and ALPAS steps reuse the
 * same request. A failure in the ALPAS call is logged and the page still renders.
 */
package eco.archivecms.page;

import eco.archivecms.domain.common.model.AlpasResponseBinder;
import eco.archivecms.domain.common.model.request.AlpasHaveBookRequest;
import eco.archivecms.domain.common.model.response.AlpasHaveBookResponse;
import eco.archivecms.domain.common.model.response.AlpasResponse;
import eco.archivecms.domain.common.service.AlpasService;
import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.category.tree.CategoryTreeBuilder;
import eco.archivecms.domain.contents.model.category.tree.CollectionNode;
import eco.archivecms.domain.contents.model.category.vo.CateGoryBreadVo;
import eco.archivecms.domain.contents.model.category.vo.CategoryBreadVoFactory;
import eco.archivecms.domain.contents.model.item.request.ItemSearchRequest;
import eco.archivecms.domain.contents.model.item.response.ItemSearchResponse;
import eco.archivecms.domain.contents.service.ItemSearchService;
import eco.archivecms.domain.contents.type.ItemSortField;
import eco.archivecms.global.commodel.Pagination;
import eco.archivecms.global.config.spring.annotation.PageController;
import eco.archivecms.global.infra.alpas.model.AlpasHost;
import eco.archivecms.global.infra.alpas.model.AlpasSearchRequest;
import eco.archivecms.global.infra.alpas.model.AlpasSearchResponse;
import eco.archivecms.global.utils.object.EcoStringUtil;
import eco.archivecms.global.utils.spring.EnvironmentUtil;

import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;

@Slf4j
@PageController
@RequiredArgsConstructor
public class SearchPageController {

    private final EnvironmentUtil env;
    private final ItemSearchService itemSearchService;
    private final AlpasService alpasService;


    @GetMapping("/search")
    public String searchPage(ItemSearchRequest request, Model model){

        // A null request is replaced by an empty one so the getters below never dereference null.
        if(request == null){
            request = new ItemSearchRequest();
        }

        if(EcoStringUtil.isEmpty(request.getKeyword())){
            request.setKeyword("");
        }

        if(EcoStringUtil.isEmpty(request.getIncludeDecYn())){
            request.setIncludeDecYn("Y");
        }

        String collectionCode = request.getCollectionCode();
        String seriesCode = request.getSeriesCode();
        String fileCode = request.getFileCode();

        model.addAttribute("collectionCode", collectionCode);
        model.addAttribute("seriesCode", seriesCode);
        model.addAttribute("fileCode", fileCode);

        /* keyword -> archiveItemName을 통해서 검색어 사용, form 입력 후 submit 그대로 사용 */
        if (!EcoStringUtil.isEmpty(request.getKeyword())) {
            // Only a non-blank keyword sets archiveItemName, with surrounding whitespace stripped;
            // a blank keyword leaves archiveItemName as it was bound.
            request.setArchiveItemName(request.getKeyword().strip());
        }
        
        int sizePerPage = 6;
        int pageRange = 5;

        /* 페이징 정보 설정 및 전체 콘텐츠 개수 조회 */
        int totalCnt = itemSearchService.getItemSearchCount(request);

        Pagination pagination = new Pagination();

        pagination.setPageInfo(
                request.getPage(),
                sizePerPage,
                pageRange,
                request.getPageSize(),
                totalCnt);

        request.setPagination(pagination);

        log.info("pagination = {}", pagination.getPageCnt());
        log.info("pagination = {}", pagination.getSizePerPage());

        /* 동적 페이지네이션 계산을 위한 변수 추가 */
        int pageGroupSize = pagination.getRange();
        // Pages are shown in groups of the range, which is 5 here. For page 7 the group is 6 / 5 +
        // 1 = 2, so start is 6 and end is 10; with 8 pages in all, end is cut to 8. With no pages,
        // end drops to 0, below start.
        int currentGroup = (pagination.getCurrentPageNo() -1) / pageGroupSize + 1;
        int displayPageStart = (currentGroup - 1) * pageGroupSize + 1;
        int displayPageEnd = displayPageStart + pageGroupSize - 1;

        /* 마지막 페이지 조정 */
        if(displayPageEnd > pagination.getPageCnt()) {
            displayPageEnd = pagination.getPageCnt();
        }

        model.addAttribute("displayPageStart", displayPageStart);
        model.addAttribute("displayPageEnd", displayPageEnd);

        final String requestSortField = request.getSortField();

        // This query runs after setPagination so it reads the page window just built.
        List<ItemSearchResponse> searchList = itemSearchService.getItemSearchList(request);

        log.info("searchList = {}", searchList.size());

        model.addAttribute("searchList", searchList);
        model.addAttribute("pagination", pagination);
        model.addAttribute("totalCnt", totalCnt);

        /* 사용한 검색어 */
        if (!EcoStringUtil.isEmpty(request.getKeyword())) {
            model.addAttribute("searchKeyword", request.getKeyword().strip());
        }

        /* 사용한 정렬방법 */
        if (!EcoStringUtil.isEmpty(requestSortField)) {
            // findByAlias yields null for an unknown alias, so only a recognised sort field is
            // echoed back to the view, and only as its alias.
            ItemSortField sortField = ItemSortField.findByAlias(requestSortField);
            if (sortField != null) {
                model.addAttribute("sortField", sortField.getAlias());
            }
        }

        /* 검색 페이지인지 체크 */
        model.addAttribute("isSearchPage", "Y");

         /* 파일 facet 쿼리를 통해 카테고리 트리 생성 및 모델에 추가 */
        List<CategorySimpleResponse> categories = itemSearchService.getCategoryFacetCount(request);
        List<CollectionNode> collectionNodes = CategoryTreeBuilder.buildTree(categories);

        /* 전체 카테고리 콘텐츠 개수*/
        int facetTotalCount = collectionNodes.stream()
                .mapToInt(CollectionNode::getContentCount)
                .sum();

        // facetTotalCount sums only the collection-level counts of the tree; for example,
        // collections holding 3 and 4 items give 7.
        model.addAttribute("facetTotalCount", facetTotalCount);

        model.addAttribute("categories", collectionNodes);

        /* 브레드크럼 정보 생성 및 모델에 추가 */
        CateGoryBreadVo breadCategory = CategoryBreadVoFactory.create(categories,
                collectionCode, seriesCode, fileCode);
        model.addAttribute("cateGoryBread", breadCategory);

        // For a blank keyword the view gets an empty alpasSearchList. When the call returns no
        // result or no list, or throws, the attribute is not set at all, and any exception is only
        // logged.
        try {

            AlpasHaveBookRequest alpasSearchRequest = new AlpasHaveBookRequest();

            if (!EcoStringUtil.isEmpty(request.getKeyword())) {
                alpasSearchRequest.setKeyword(request.getKeyword().strip());

                AlpasResponse response = searchAlpasApi(alpasSearchRequest);

                if (response.getResult() != null && response.getResult().getSearchList() != null) {
                    model.addAttribute("alpasSearchList", response.getResult().getSearchList());
                }
            }else {
                model.addAttribute("alpasSearchList", List.of());
            }
        } catch (Exception e) {
            log.error("ALPAS API search error: {}", e.getMessage());
        }

        return "thymeleaf/pages/search";
    }

    /**
     * Returns the search template without reading the request or filling the model.
     */
    @GetMapping("/v2/search")
    public String searchV2Page(ItemSearchRequest request, Model model){

        return "thymeleaf/pages/search";
    }

    /**
     * Converts the view-side request into the catalogue's search request and calls the service
     * against the host built from configuration. It converts the reply back for the view and
     * derives a Pagination from that converted result, then packs both into one AlpasResponse.
     */
    private AlpasResponse searchAlpasApi(AlpasHaveBookRequest request) {

        if (request == null) {
            request = new AlpasHaveBookRequest();
        }

        AlpasHost alpasHost = buildAlpasInfo(env);

        AlpasSearchRequest alpasSearchRequest = AlpasResponseBinder.toRequestForOriginServer(request);
        AlpasSearchResponse response = alpasService.search(alpasHost, alpasSearchRequest);
        AlpasHaveBookResponse alpasHaveBookResponse = AlpasResponseBinder.toResponseForView(response);
        Pagination pagination = AlpasResponseBinder.fromSearchResult(alpasHaveBookResponse);

        AlpasResponse alpasResponse = new AlpasResponse();
        alpasResponse.setResult(alpasHaveBookResponse);
        alpasResponse.setPagination(pagination);

        return alpasResponse;
    }

    private AlpasHost buildAlpasInfo(@NonNull EnvironmentUtil env) {
        final String host = env.getAlpasIP();
        final int port = env.getAlpasPort();
        final String networkId = env.getAlpasNetworkID();

        AlpasHost alpasHost = new AlpasHost(host, networkId);
        // A configured port of zero or less is not applied, leaving the port as AlpasHost was
        // constructed.
        if (port > 0) {
            alpasHost.setPort(port);
        }
        return alpasHost;
    }

}
