/*
 * MyBatis mapper for one archive item's detail view: existence checks, the main ItemResponse row,
 * and separate list queries for parents, sub-topics, creators, origin locations, pieces,
 * authorities and sources, each keyed by archiveItemCode, plus an item-set facet query.
 */
package eco.archivecms.domain.contents.mapper;

import eco.archivecms.domain.contents.model.item.request.ItemSetFacetRequest;
import eco.archivecms.domain.contents.model.item.response.ItemAuthorityResponse;
import eco.archivecms.domain.contents.model.item.response.ItemCreatorsResponse;
import eco.archivecms.domain.contents.model.item.response.ItemDescribeElementResponse;
import eco.archivecms.domain.contents.model.item.response.ItemParentResponse;
import eco.archivecms.domain.contents.model.item.response.ItemPieceResponse;
import eco.archivecms.domain.contents.model.item.response.ItemResponse;
import eco.archivecms.domain.contents.model.item.response.ItemSourceResponse;
import eco.archivecms.domain.contents.model.item.response.ItemStorageLocationResponse;
import eco.archivecms.domain.contents.model.item.response.ItemSubTopicResponse;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContentsItemMapper {
    /**
     * Returns a row count rather than a boolean, so a caller tests for a value above zero.
     */
    int isExistContentsItem(@Param("archiveItemCode") final String archiveItemCode);
    /**
     * The argument is bound as idxCode, so the mapped SQL refers to idxCode and not parentIdxCode.
     */
    int isExistContentsItemParent(@Param("idxCode") final String parentIdxCode);
    /**
     * Single-row result: MyBatis gives null when no row matches and throws TooManyResultsException
     * when more than one does.
     */
    ItemResponse getContentsItem(@Param("archiveItemCode") final String archiveItemCode);
    List<ItemParentResponse> getContentsItemParentList(@Param("archiveItemCode") final String archiveItemCode);
    ItemDescribeElementResponse getContentsItemDescribeElement(@Param("archiveItemCode") final String archiveItemCode);
    List<ItemSubTopicResponse> getContentsItemSubtitleList(@Param("archiveItemCode") final String archiveItemCode);
    List<ItemCreatorsResponse> getContentsItemCreatorsList(@Param("archiveItemCode") final String archiveItemCode);
    List<ItemStorageLocationResponse> getContentsItemOriginLocationList(@Param("archiveItemCode") final String archiveItemCode);
    List<ItemPieceResponse> getContentsItemPieceList(@Param("archiveItemCode") final String archiveItemCode);
    List<ItemAuthorityResponse> getContentsItemAuthorityList(@Param("archiveItemCode") final String archiveItemCode);
    List<ItemSourceResponse> getContentsItemSourceList(@Param("archiveItemCode") final String archiveItemCode);
    List<ItemParentResponse> getItemSetFacetList(final ItemSetFacetRequest itemSetFacetRequest);
}
