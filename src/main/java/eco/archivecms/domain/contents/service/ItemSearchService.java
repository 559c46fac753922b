package eco.archivecms.domain.contents.service;

import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.item.request.ItemSearchRequest;
import eco.archivecms.domain.contents.model.item.response.ItemSearchResponse;

import java.util.List;

/**
 * Count, list and facet lookups for the archive item search. All three take one ItemSearchRequest,
 * and count and list normalise it the same way before querying.
 */
public interface ItemSearchService {
    /**
     * 검색 조건 기반 아이템 목록 개수 조회
     * @param request 아카이브 아이템 요청 파라미터
     * @return int
     */
    int getItemSearchCount(ItemSearchRequest request);

    /**
     * 검색 조건 기반 아이템 목록 조회
     * @param request 아카이브 아이템 요청 파라미터
     * @return List<ItemSearchResponse>
     */
    List<ItemSearchResponse> getItemSearchList(ItemSearchRequest request);

    /**
     * 아이템 검색 조건 Facet 조회
     * @param request 아카이브 아이템 요청 파라미터
     * @return List<CategorySimpleResponse>
     */
    List<CategorySimpleResponse> getCategoryFacetCount(ItemSearchRequest request);
}
