/*
 * MyBatis mapper for category lookups returning CateGorySimpleVo rows: facet counts filtered by an
 * item-file request, and a collection, series and file drill-down where each level is keyed by the
 * codes above it, bound by the @Param names.
 */
package eco.archivecms.domain.contents.mapper;

import eco.archivecms.domain.contents.model.category.vo.CateGorySimpleVo;
import eco.archivecms.domain.contents.model.item.request.ItemFileRequestDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CategoryQueryMapper {
    List<CateGorySimpleVo> getCategoryFacetCount(final ItemFileRequestDto itemFileRequestDto);

    List<CateGorySimpleVo> getCollections();
    List<CateGorySimpleVo> getSeriesByCollectionCode(@Param("collectionCode") final String collectionCode);
    List<CateGorySimpleVo> getFilesByCollectionAndSeriesCode(
            @Param("collectionCode") final String collectionCode,
            @Param("seriesCode") final String seriesCode);
    List<CateGorySimpleVo> getAllCategories();
}
