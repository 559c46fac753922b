/*
 * MyBatis mapper for item search: a count and a list driven by one ItemSearchRequest, category
 * facet counts for that request, and a detail lookup for a list of codes bound as itemCodes.
 */
package eco.archivecms.domain.contents.mapper;

import eco.archivecms.domain.contents.model.category.vo.CateGorySimpleVo;
import eco.archivecms.domain.contents.model.item.request.ItemSearchRequest;
import eco.archivecms.domain.contents.model.item.vo.ItemVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ItemSearchMapper {
    int getItemSearchCount(final ItemSearchRequest itemSearchRequest);

    List<ItemVo> getItemSearchList(final ItemSearchRequest itemSearchRequest);
    List<ItemVo> getItemSearchDetailList(@Param("itemCodes") List<String> itemCodes);
    List<CateGorySimpleVo> getCategoryFacetCount(final ItemSearchRequest itemSearchRequest);
}
