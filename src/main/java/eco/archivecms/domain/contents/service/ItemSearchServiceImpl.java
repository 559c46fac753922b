package eco.archivecms.domain.contents.service;

import eco.archivecms.domain.contents.mapper.ItemSearchMapper;
import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.category.vo.CateGorySimpleVo;
import eco.archivecms.domain.contents.model.item.request.ItemSearchRequest;
import eco.archivecms.domain.contents.model.item.response.ItemSearchResponse;
import eco.archivecms.domain.contents.model.item.vo.ItemVo;
import eco.archivecms.domain.contents.type.ItemSortField;
import eco.archivecms.global.exception.CustomIllegalArgumentException;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Methods change the request in place, so callers see the trimmed name, the mapped sort field and
 * the category flag afterwards.
 */
@Service
@Transactional(readOnly = true)
@RequiredArgsConstructor
@Slf4j
public class ItemSearchServiceImpl implements ItemSearchService {
    private final ItemSearchMapper itemSearchMapper;

    /**
     * 아이템 검색 조건 개수 조회
     *
     * @param request 아카이브 아이템 요청 파라미터
     * @return int
     */
    @Override
    public int getItemSearchCount(ItemSearchRequest request) {
        // 0. 검색 파라미터 보정
        // 0-1. 대상 아카이브명 트림 처리
        String keyword = request.getArchiveItemName();
        // Only leading and trailing whitespace is removed, so "  map " is searched as "map".
        // strip() also removes Unicode whitespace.
        if (!EcoStringUtil.isEmpty(keyword)) {
            // 앞뒤 공백 제거
            keyword = keyword.strip();
            request.setArchiveItemName(keyword);
        }

        // 0-2. 카테고리(컬렉션, 시리즈 또는 파일) 검색 여부 설정
        if(EcoStringUtil.isEmpty(request.getCollectionCode())
            && EcoStringUtil.isEmpty(request.getSeriesCode())
            && EcoStringUtil.isEmpty(request.getFileCode())){
            // The flag is N only when collection, series and file codes are all empty, otherwise
            // Y. This must match the same step in getItemSearchList so the count and the list
            // agree.
            request.setCategorySearchYn("N");
        }else{
            request.setCategorySearchYn("Y");
        }

        // 1. 아이템 검색 조건 개수 조회
        return itemSearchMapper.getItemSearchCount(request);
    }

    /**
     * 아이템 검색 조건 목록 조회
     *
     * @param request 아카이브 아이템 요청 파라미터
     * @return List<ItemSearchResponse>
     */
    @Override
    public List<ItemSearchResponse> getItemSearchList(ItemSearchRequest request) {
        // 0. 검색 파라미터 보정
        // 0-1. 정렬필드 별칭 문자열 처리
        // 입력된 문자열이 Alias 로 설정된 정렬필드가 아닌 경우 예외 처리
        if(!EcoStringUtil.isEmpty(request.getSortField()) && ItemSortField.isInvalidSortAlias(request.getSortField())){
            // A non-empty alias must be a known ItemSortField alias. It is checked first because
            // the mapped field name is bound into the query.
            throw new CustomIllegalArgumentException("잘못된 정렬 요청입니다.");
        }
        // 별칭문자열에 해당하는 정렬 필드명으로 변환(mapper 내 mybatis option bind)
        if(!EcoStringUtil.isEmpty(request.getSortField())){
            // From here on the request holds the field name, not the alias.
            ItemSortField sortField = ItemSortField.findByAlias(request.getSortField());
            if(Objects.nonNull(sortField)){
                request.setSortField(sortField.getField());
            }
        }
        // 0-2. 대상 아카이브명 트림 처리
        String keyword = request.getArchiveItemName();
        if (!EcoStringUtil.isEmpty(keyword)) {
            // 앞뒤 공백 제거
            keyword = keyword.strip();
            request.setArchiveItemName(keyword);
        }

        // 0-3. 카테고리(컬렉션, 시리즈 또는 파일) 검색 여부 설정
        if(EcoStringUtil.isEmpty(request.getCollectionCode())
                && EcoStringUtil.isEmpty(request.getSeriesCode())
                && EcoStringUtil.isEmpty(request.getFileCode())){
            request.setCategorySearchYn("N");
        }else{
            request.setCategorySearchYn("Y");
        }

        // 1. 검색조건 기반 아이템 목록 조회
        List<ItemVo> itemVos = itemSearchMapper.getItemSearchList(request);
        // 2. 해당 아이템 목록의 개별 상세 검색 정보 조회
        if (itemVos.isEmpty()) {
            // Empty results skip the detail query, which would otherwise receive an empty code
            // list.
            return List.of();
        }

        // 대상 아이템 코드 목록 생성
        List<String> itemCodes = itemVos.stream().map(ItemVo::getArchiveItemCode).toList();
        // 아이템 개별 상세 검색 목록 조회(쿼리 최소화를 위해 한번에 데이터 조회)
        List<ItemVo> detailList =  itemSearchMapper.getItemSearchDetailList(itemCodes);
        // 대상 조건 데이터 내 각 리스트 조합
        itemVos.forEach(
                itemVo -> {
                    // Only the first detail row per item code is used. Items without a detail row
                    // keep their own short content and source names.
                    detailList.stream()
                            .filter(detail -> detail.getArchiveItemCode().equals(itemVo.getArchiveItemCode()))
                            .findFirst()
                            .ifPresent(detail -> {
                        itemVo.setShortContent(detail.getShortContent());
                        itemVo.setArchiveSourceNames(detail.getArchiveSourceNames());
                        });
                }
        );
        // The search order is kept, because details are merged into the existing list.
        return itemVos.stream().map(ItemSearchResponse::of).collect(Collectors.toList());
    }

    /**
     * 아이템 검색 조건 Facet 조회(Caching)
     *
     * @param request 아카이브 아이템 요청 파라미터
     * @return List<CategorySimpleResponse>
     */
    @Override
    @Cacheable(value = "itemSearchFacet", key = "#request.archiveItemName+#request.includeDecYn")
    public List<CategorySimpleResponse> getCategoryFacetCount(ItemSearchRequest request) {
        // 캐시된 항목이 있는 경우, 해당 항목 리턴
        List<CateGorySimpleVo> facetList = itemSearchMapper.getCategoryFacetCount(request);
        // On a cache hit none of this runs. Entries are keyed only by archiveItemName followed by
        // includeDecYn, so "map" and "Y" give "mapY", and an empty result is cached as an empty
        // list.
        if (facetList.isEmpty()) {
            return List.of();
        }
        return facetList.stream().map(CategorySimpleResponse::of).toList();
    }
}
