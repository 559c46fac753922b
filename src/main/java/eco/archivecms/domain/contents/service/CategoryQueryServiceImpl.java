/*
 * Counts categories for the collection facet of an item-file search. The search request goes
 * unchanged to CategoryQueryMapper, and each CateGorySimpleVo row becomes a CategorySimpleResponse
 * in query order, inside a read-only transaction.
 */
package eco.archivecms.domain.contents.service;

import eco.archivecms.domain.contents.mapper.CategoryQueryMapper;
import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.category.vo.CateGorySimpleVo;
import eco.archivecms.domain.contents.model.item.request.ItemFileRequestDto;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
@RequiredArgsConstructor
public class CategoryQueryServiceImpl implements CategoryQueryService {
    private final CategoryQueryMapper categoryQueryMapper;

    /**
     * 아카이브 콘텐츠 컬렉션 운영기준
     * 요청 검색조건 기반 컬렉션 카테고리 개수 조회
     * */
    @Override
    public List<CategorySimpleResponse> getCategoryFacetCount(ItemFileRequestDto requestDto) {
        // The whole request DTO is the query parameter, so the counts follow the same search
        // conditions the caller used for the list. No null check is made on requestDto here.
        List<CateGorySimpleVo> categories = categoryQueryMapper.getCategoryFacetCount(requestDto);
        if (categories.isEmpty()) {
            return List.of();
        }
        return categories.stream().map(CategorySimpleResponse::of).toList();
    }
}
