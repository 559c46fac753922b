/*
 * Serves the public item search endpoint and accepts requests from any origin. The request is
 * defaulted, turned into a Pagination by getDefaultPagination, and passed to SearchService. The
 * controller then returns a flat map holding the items, the total count and the total page count
 * taken from the result.
 */
package eco.archivecms.domain.common.controller;

import eco.archivecms.domain.common.model.request.SearchRequest;
import eco.archivecms.domain.common.model.response.SearchResult;
import eco.archivecms.domain.common.service.SearchService;
import eco.archivecms.global.commodel.Pagination;
import eco.archivecms.global.commodel.http.RestResponseBody;
import eco.archivecms.global.config.spring.annotation.ApiController;

import java.util.Map;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;

@CrossOrigin(origins = "*")
@RequiredArgsConstructor
@Slf4j
@ApiController
public class ExtSearchAPIController {

    private final SearchService searchService;

    @GetMapping("/search")
    public ResponseEntity<Map<String, Object>> search(SearchRequest request) {
        // A null request becomes an empty SearchRequest, so the pagination defaults below always
        // apply.
        if (request == null) {
            request = new SearchRequest();
        }
        // default pagination
        Pagination pagination = getDefaultPagination(request);

        // search
        SearchResult result = searchService.searchItems(request, pagination);

        assert result != null;
        RestResponseBody<SearchResult> body = RestResponseBody.<SearchResult>builder()
                .result(result)
                .build();

        // Map.of throws NullPointerException on any null value, so the items list taken from the
        // result must be non-null.
        Map<String, Object> meta = Map.of(
                "searchList", result.getItems(),
                "totalCount", result.getTotalCount(),
                "totalPage", result.getTotalPage()
        );
        return ResponseEntity.ok(meta);
    }

    private Pagination getDefaultPagination(@NonNull SearchRequest request) {

        // Non-positive values fall back to defaults. For example, page 0 becomes 1 and sizePerPage
        // -5 becomes 10, while page 3 with size 20 passes through unchanged.
        int page = request.getPage() <= 0? 1 : request.getPage();
        int sizePerPage = request.getSizePerPage() <= 0? 10 : request.getSizePerPage();

        Pagination pagination = new Pagination();
        pagination.setCurrentPageNo(page);
        pagination.setSizePerPage(sizePerPage);

        return pagination;
    }

}
