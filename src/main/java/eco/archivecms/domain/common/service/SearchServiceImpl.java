/*
 * Runs the integrated archive item search in fixed steps: validate and normalize the request,
 * count the matches, let the pagination derive its page info from that count, then query one page
 * of items. The search request is mutated along the way: its sort field and order type are
 * rewritten and the pagination is attached, so the mapper reads those values from it. A second
 * query fetches creator and origin location names for just the codes on the current page. These
 * names are merged into the page rows before they are converted to responses.
 */
package eco.archivecms.domain.common.service;

import eco.archivecms.domain.common.mapper.SearchMapper;
import eco.archivecms.domain.common.model.request.SearchRequest;
import eco.archivecms.domain.common.model.response.SearchResponse;
import eco.archivecms.domain.common.model.response.SearchResult;
import eco.archivecms.domain.common.model.vo.SearchVo;
import eco.archivecms.domain.contents.type.SearchType;
import eco.archivecms.global.commodel.Pagination;
import eco.archivecms.global.exception.CustomIllegalArgumentException;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * 기록물 통합 리스트 검색 service
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class SearchServiceImpl implements SearchService {

    private final SearchMapper searchMapper;

    /**
     * 통합검색 :: 기록물 리스트 검색
     * @param request 기록물 검색 요청 dto
     * @param pagination 기록물 검색 페이징 정보
     * @return 검색 결과
     */
    @Override
    public SearchResult searchItems(@NonNull SearchRequest request, @NonNull Pagination pagination) {

        // Must run before the count query, because it rejects bad input and rewrites the sort and
        // order values the mapper reads.
        checkAndSetForMapper(request, pagination);

        int totalCount = searchMapper.searchCount(request);

        // The pagination is given the total before being attached to the request, so the page
        // query sees page info derived from this count.
        pagination.setPageInfo(totalCount);

        request.setPagination(pagination);

        List<SearchVo> items = searchMapper.searchItems(request);

        // 상세 정보
        SearchResult.SearchResultBuilder resultBuilder = SearchResult.builder();
        if (items != null && !items.isEmpty()) {

            List<String> itemCodes = items.stream().map(SearchVo::getArchiveItemCode).toList();

            // The detail query covers only the codes on this page, at most 50 because of the page
            // size limit.
            List<SearchVo> detailList = searchMapper.getItemSearchDetailList(itemCodes);

            // For each item, the first detail row with the same code supplies both name fields;
            // items with no matching detail keep whatever the page query returned.
            items.forEach(itemVo -> detailList.stream()
                    .filter(detail -> detail.getArchiveItemCode().equals(itemVo.getArchiveItemCode())) // ← Detail 기준
                    .findFirst()
                    .ifPresent(detail -> {
                        itemVo.setCreatorDetailNames(detail.getCreatorDetailNames());
                        itemVo.setOriginLocationDetailNames(detail.getOriginLocationDetailNames());
                    }));

            List<SearchResponse> searchList = items.stream().map(SearchResponse::of).toList();

            int totalPage = pagination.getPageCnt();
            return resultBuilder.items(searchList)
                    .totalCount(totalCount)
                    .totalPage(totalPage)
                    .build();

        }
        // When the page query returns no rows, the result reports total count 0 and total page 1
        // regardless of the count found earlier. For example, a count of 30 with page 5 of 10 per
        // page yields this empty result.
        return resultBuilder.items(List.of()).totalCount(0).totalPage(1).build();
    }

    /**
     * Validates the search request and rewrites its sort and order values in place, throwing
     * CustomIllegalArgumentException for the first rule broken.
     */
    private void checkAndSetForMapper(@NonNull SearchRequest request, @NonNull Pagination pagination) {

        if (!EcoStringUtil.isEmpty(request.getSortField())) {

            // An unknown sort name yields null. A known one is replaced by the enum's field value,
            // so the mapper gets the mapped form rather than the raw input.
            SearchType.SortField sortField = SearchType.SortField.find(request.getSortField());
            if (sortField == null) {
                String message = "정렬 필드는 " + SearchType.SortField.availableFields() + " 중 하나여야 합니다.";
                throw new CustomIllegalArgumentException(message);
            }

            request.setSortField(sortField.getField());
        }

        if (!EcoStringUtil.isEmpty(request.getOrderType())) {
            // A valid order type is kept exactly as the caller sent it; only a missing one is
            // defaulted, to the ASC code.
            SearchType.OrderType orderType = SearchType.OrderType.find(request.getOrderType());
            if (orderType == null) {
                String message = "정렬 타입은 " + SearchType.OrderType.availableTypes() + " 중 하나여야 합니다.";
                throw new CustomIllegalArgumentException(message);
            }
        } else {
            request.setOrderType(SearchType.OrderType.ASC.getCode());
        }

        // Only upper bounds are checked: page 101 is rejected and page 100 passes, while zero or
        // negative page numbers are not checked here.
        int maxRequestPage = 100;
        if (pagination.getCurrentPageNo() > maxRequestPage) {
            String message = "요청 가능한 최대 페이지는 " + maxRequestPage + " 입니다.";
            throw new CustomIllegalArgumentException(message);
        }

        // A page size of 51 or more is rejected; 50 is the largest size allowed.
        int maxSizePerPage = 50;
        if (pagination.getSizePerPage() > maxSizePerPage) {
            String message = "요청 가능한 최대 페이지당 건수는 " + maxSizePerPage + " 입니다.";
            throw new CustomIllegalArgumentException(message);
        }

        // 결과내 검색조건 체크
        if (!EcoStringUtil.isEmpty(request.getWithInKeyword()) && EcoStringUtil.isEmpty(request.getKeyword())) {
            // A keyword for searching within results is meaningless on its own, so it requires the
            // main keyword; the main keyword alone is allowed.
            String message = "결과내 재검색 키워드를 입력하려면 통합검색 키워드를 함께 입력해야 합니다.";
            throw new CustomIllegalArgumentException(message);
        }

    }
}
