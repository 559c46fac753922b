/*
 * Gathers one item's main record and describe element with lists of related records into a single
 * object. Those lists cover parent categories, creators, attachments, keywords, authorities,
 * images and others. Lombok generates a builder to assemble it and getters to read it. The fields
 * are package-private and have no setters, so values are set through the builder.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.comm.response.ArchiveKeywordResponse;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ItemDetailResponse {
    ItemResponse item;
    ItemDescribeElementResponse itemDescribeElement;
    List<ItemParentResponse> itemParentCategories;
    List<ItemSubTopicResponse>  itemSubTitles;
    List<ItemCreatorsResponse>  itemCreators;
    List<ItemStorageLocationResponse> itemLocations;
    List<ItemPieceResponse> itemAttachments;
    List<ArchiveKeywordResponse> itemKeywords;
    List<ItemSourceResponse> itemSources;
    List<ItemAuthorityResponse> itemAuthorities;
    List<ItemAuthorityGroupResponse> itemAuthorityGroups;
    List<ItemImageResponse> itemImages;
}
