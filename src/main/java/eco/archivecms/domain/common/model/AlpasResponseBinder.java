/*
 * Converts between the view-side book search types and the Alpas origin-server types. A view
 * request becomes an AlpasSearchRequest, and the origin server's string-valued paging fields and
 * book list become a typed AlpasHaveBookResponse. That response then yields a Pagination for UI
 * rendering. All methods are static, and the private constructor blocks instantiation.
 */
package eco.archivecms.domain.common.model;

import eco.archivecms.domain.common.model.request.AlpasHaveBookRequest;
import eco.archivecms.domain.common.model.response.AlpasHaveBook;
import eco.archivecms.domain.common.model.response.AlpasHaveBookResponse;
import eco.archivecms.global.commodel.Pagination;
import eco.archivecms.global.infra.alpas.model.AlpasBook;
import eco.archivecms.global.infra.alpas.model.AlpasSearchRequest;
import eco.archivecms.global.infra.alpas.model.AlpasSearchResponse;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

/**
 * AlpasRequest/Response를 타 서버에서 사용하기 위해서는 서로 바인딩 하여야 한다.
 * 그 작업을 여기서 제공한다.
 *
 */
public class AlpasResponseBinder {
    private AlpasResponseBinder() {

    }

    public static AlpasSearchRequest toRequestForOriginServer(@NonNull AlpasHaveBookRequest alpasHaveBookRequest) {
        AlpasSearchRequest.AlpasSearchRequestBuilder requestBuilder = AlpasSearchRequest.builder();

        // Only a non-empty keyword is copied, stripped of leading and trailing whitespace;
        // otherwise the builder is left without a keyword.
        if (!EcoStringUtil.isEmpty(alpasHaveBookRequest.getKeyword())) {
            requestBuilder.keyword(alpasHaveBookRequest.getKeyword().strip());
        }

        return requestBuilder.build();
    }

    public static AlpasHaveBookResponse toResponseForView(@NonNull AlpasSearchResponse alpasSearchResponse) {
        AlpasHaveBookResponse alpasHaveBookResponse = new AlpasHaveBookResponse();

        // The origin server sends paging values as strings, and each is parsed with its own
        // fallback: a missing count_per_page gives sizePerPage 6, and a non-numeric current_page
        // gives page 1.
        String totalCount = alpasSearchResponse.getTotalCount();
        String totalPage = alpasSearchResponse.getTotalPage();
        String currentPage = alpasSearchResponse.getCurrent_page();
        String pagePerCount = alpasSearchResponse.getCount_per_page();

        alpasHaveBookResponse.setTotalCount(getDefaultNumber(totalCount, 0));
        alpasHaveBookResponse.setTotalPage(getDefaultNumber(totalPage, 0));
        alpasHaveBookResponse.setCurrentPage(getDefaultNumber(currentPage, 1));
        alpasHaveBookResponse.setSizePerPage(getDefaultNumber(pagePerCount, 6));

        // A null or empty list leaves searchList unset instead of assigning an empty list.
        if (alpasSearchResponse.getSearchList() != null && !alpasSearchResponse.getSearchList().isEmpty()) {
            List<AlpasHaveBook> alpasHaveBooks = new ArrayList<>();
            for (AlpasBook originServerBook : alpasSearchResponse.getSearchList()) {
                AlpasHaveBook alpasHaveBook = AlpasHaveBook.of(originServerBook);
                alpasHaveBooks.add(alpasHaveBook);
            }

            alpasHaveBookResponse.setSearchList(alpasHaveBooks);
        }

        return alpasHaveBookResponse;
    }

    /**
     * 페이지 네비게이션 없는 요청이므로, 페이지네이션은 직접 구성하여 UI 렌더링 돕는다.
     *
     */
    public static Pagination fromSearchResult(AlpasHaveBookResponse response) {
        Pagination pagination = new Pagination();

        // With no response or no results, the page is 1 with a total of 0, and sizePerPage keeps
        // Pagination's own default; otherwise page, size and total are copied from the response.
        if (response == null || response.getSearchList() == null || response.getSearchList().isEmpty()) {
            pagination.setCurrentPageNo(1);
            pagination.setPageInfo(0);
        } else {
            pagination.setCurrentPageNo(response.getCurrentPage());
            pagination.setSizePerPage(response.getSizePerPage());
            pagination.setPageInfo(response.getTotalCount());
        }

        return pagination;
    }

    /**
     * Returns defaultNumber for empty or non-numeric text and otherwise parses it, so "12" gives
     * 12 and "abc" gives the default.
     */
    private static int getDefaultNumber(String source, int defaultNumber) {
        if (EcoStringUtil.isEmpty(source)) {
            return defaultNumber;
        }

        if (EcoStringUtil.isNumeric(source)) {
            return Integer.parseInt(source);
        }

        return defaultNumber;
    }
}
