package eco.archivecms.domain.contents.service;

import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.item.request.ItemFileRequestDto;

import java.util.List;

/**
 * Counts categories per collection for the ItemFile search conditions in the request.
 */
public interface CategoryQueryService {
    /**
     * 아카이브 콘텐츠 컬렉션 운영기준
     * 요청 검색조건 기반 컬렉션 카테고리 개수 조회
     * */
    List<CategorySimpleResponse> getCategoryFacetCount(ItemFileRequestDto requestDto);
}
