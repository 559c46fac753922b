/*
 * MyBatis mapper for search: a count and a list of SearchVo rows driven by one SearchRequest, plus
 * a detail lookup by item codes.
 */
package eco.archivecms.domain.common.mapper;

import eco.archivecms.domain.common.model.request.SearchRequest;
import eco.archivecms.domain.common.model.vo.SearchVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Class Name : SearchMapper
 *
 */
@Mapper
public interface SearchMapper {
    int searchCount(SearchRequest searchRequest);

    List<SearchVo> searchItems(SearchRequest searchRequest);

    /**
     * The list is bound under the name itemCodes so the mapped SQL can iterate it.
     */
    List<SearchVo> getItemSearchDetailList(@Param("itemCodes") List<String> itemCodes);
}
