/*
 * Read-only category lookups at three levels: top-level collections, the series under a
 * collection, and the files under a collection and series pair. A fourth method returns one flat
 * list of every category. Each method runs one CategoryQueryMapper query and maps each
 * CateGorySimpleVo to a CategorySimpleResponse, keeping the order the mapper returned.
 */
package eco.archivecms.domain.contents.service;

import eco.archivecms.domain.contents.mapper.CategoryQueryMapper;
import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.category.vo.CateGorySimpleVo;

import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level read-only transaction covers every public method, and the Lombok constructor
 * injects the mapper field.
 */
@Service
@Transactional(readOnly = true)
@RequiredArgsConstructor
@Slf4j
public class CateGorySimpleService {
    private final CategoryQueryMapper categoryQueryMapper;

    /**
     * 목록 조회 컬렉션(최상위)
     * */
    public List<CategorySimpleResponse> getCategories() {
        List<CateGorySimpleVo> collections = categoryQueryMapper.getCollections();
        // An empty result short-cuts to List.of(). Stream.toList on the other path is also
        // unmodifiable, so callers get a list they can't add to either way.
        if (collections.isEmpty()){
            return List.of();
        }
        return collections.stream().map(CategorySimpleResponse::of).toList();
    }

    /**
     * 시리즈
     * */
    public List<CategorySimpleResponse> getCategorySeries(@NonNull String collectionCode) {
        // Lombok's @NonNull throws NullPointerException before the query runs when collectionCode
        // is null.
        List<CateGorySimpleVo> series = categoryQueryMapper.getSeriesByCollectionCode(collectionCode);
        if (series.isEmpty()) {
            return List.of();
        }
        return series.stream().map(CategorySimpleResponse::of).toList();
    }

    /**
     * 파일
     * */
    public List<CategorySimpleResponse> getCategoryFiles(@NonNull String collectionCode,
                                                         @NonNull String seriesCode) {
        // File lookup needs both codes and passes them together to the mapper. The local is named
        // series but holds the file rows.
        List<CateGorySimpleVo> series = categoryQueryMapper.getFilesByCollectionAndSeriesCode(collectionCode, seriesCode);
        if (series.isEmpty()) {
            return List.of();
        }
        return series.stream().map(CategorySimpleResponse::of).toList();
    }

    /** 전체 카테고리 목록 */
    public List<CategorySimpleResponse> getAllCategories() {
        List<CateGorySimpleVo> categories = categoryQueryMapper.getAllCategories();
        if (categories.isEmpty()) {
            return List.of();
        }
        return categories.stream().map(CategorySimpleResponse::of).toList();
    }
}
