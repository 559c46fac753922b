/*
 * Serves the archive item detail view. It offers an existence check, the base item lookup, and an
 * expansion step that gathers parent categories, attachments, keywords, rights holders, sources
 * and images for that item. It also builds a category tree for search filters.
 * getContentsItemDetailWithExtra expects the ItemResponse from getContentsItemDetail and keys
 * every follow-up query on its archive item code. Mapper rows are adjusted in place before they go
 * onto the response builder. Each method opens its own read-only transaction because the class
 * declares none.
 */
package eco.archivecms.domain.contents.service;

import eco.archivecms.domain.common.mapper.CommonMapper;
import eco.archivecms.domain.contents.mapper.ContentsItemMapper;
import eco.archivecms.domain.contents.model.comm.response.ArchiveKeywordResponse;
import eco.archivecms.domain.contents.model.item.mapper.ItemAttachmentMapper;
import eco.archivecms.domain.contents.model.item.mapper.ItemAuthorityMapper;
import eco.archivecms.domain.contents.model.item.request.ItemSetFacetRequest;
import eco.archivecms.domain.contents.model.item.response.ItemAuthorityGroupResponse;
import eco.archivecms.domain.contents.model.item.response.ItemAuthorityResponse;
import eco.archivecms.domain.contents.model.item.response.ItemDetailResponse;
import eco.archivecms.domain.contents.model.item.response.ItemImageResponse;
import eco.archivecms.domain.contents.model.item.response.ItemParentResponse;
import eco.archivecms.domain.contents.model.item.response.ItemPieceResponse;
import eco.archivecms.domain.contents.model.item.response.ItemResponse;
import eco.archivecms.domain.contents.model.item.response.ItemSetFacetResponse;
import eco.archivecms.domain.contents.model.item.response.ItemSourceResponse;
import eco.archivecms.domain.contents.type.AuthorityTypePrefix;
import eco.archivecms.domain.contents.utils.ItemSetFacetBuilder;
import eco.archivecms.global.type.YesOrNo;
import eco.archivecms.global.utils.file.FileUtils;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@RequiredArgsConstructor
@Slf4j
public class ItemDetailService {
    private final ContentsItemMapper contentsItemMapper;
    private final CommonMapper commonMapper;

    /**
     * 아카이브 ItemFile 의 전체 아이템 존재 여부 조회
     */
    @Transactional(readOnly = true)
    public boolean isExistContentsItem(@NonNull String idx) {
        // Existence comes from a count. Any positive count means the item exists, and zero means
        // it does not.
        int cnt = contentsItemMapper.isExistContentsItem(idx);
        return cnt > 0;
    }

    /**
     * 아카이브 ItemFile 의 전체 아이템 상세 조회
     */
    @Transactional(readOnly = true)
    public ItemResponse getContentsItemDetail(@NonNull String idx) {
        // A missing item comes back as null and is returned as null, skipping the URL check.
        ItemResponse item = contentsItemMapper.getContentsItem(idx);
        if (item != null) {
            // Only the exact YES code keeps the original file URL. Any other non-null value, such
            // as the NO code, clears it so the response carries no original URL.
            if (!item.getOriginalProvideYn().equals(YesOrNo.YES.value())) {
                //원본파일 제공 여부 != 'Y' 인 경우
                item.setOriginalUrl(null);
            }
        }
        return item;
    }

    /**
     * 아카이브 ItemFile 의 추가 아이템 부가 정보 조회
     *
     * @param item getContentsItemDetail()로 조회된 아카이브 콘텐츠 아이템 정보
     */
    @Transactional(readOnly = true)
    public ItemDetailResponse getContentsItemDetailWithExtra(@NonNull ItemResponse item) {
        ItemDetailResponse.ItemDetailResponseBuilder itemDetailRespDtoBuilder = ItemDetailResponse.builder();
        itemDetailRespDtoBuilder.item(item);

        // 기본 부가 정보 조회
        List<ItemParentResponse> itemParentList = this.contentsItemMapper.getContentsItemParentList(item.getArchiveItemCode());

        // 기본 부가 정보 내 카테고리(부모 카테고리) 목록의 데이터 가공
        ItemSetFacetBuilder itemSetFacetBuilder = new ItemSetFacetBuilder();
        // Each parent row gets its display navigation path written onto it. A null or empty parent
        // list skips this step and is still handed to the builder unchanged.
        if (itemParentList != null && !itemParentList.isEmpty()) {
            itemParentList.forEach(itemParent -> {
                // 전체 탐색 경로(전시용) 생성
                String naviNameKor = itemSetFacetBuilder.getNaviNameKor(itemParent);
                itemParent.setArchiveCateGoryNaviKor(naviNameKor);
            });
        }
        // 첨부파일 목록 조회
        List<ItemPieceResponse> itemAttachments = this.contentsItemMapper.getContentsItemPieceList(item.getArchiveItemCode());
        // Attachments are normalised before the display filter runs, so the display list is built
        // from rows that already carry the human-readable size and a non-null original name.
        itemAttachments.forEach(itemAttachment -> {
            // 첨부파일 사이즈 가공
            if (itemAttachment.getFileSize() != null) {
                itemAttachment.setFileSizeForHuman(FileUtils.getSizeForHuman(itemAttachment.getFileSize()));
            }

            // 첨부파일 원본 파일명 Null 처리
            if (itemAttachment.getFileOriginalName() == null) {
                // A null original name becomes an empty string. A null file size is left as is and
                // gets no human-readable size.
                itemAttachment.setFileOriginalName("");
            }
        });

        // 첨부파일 목록 중 화면 전시용 항목만 필터링
        List<ItemPieceResponse> displayAttachments = ItemAttachmentMapper.filterOnlyForDisplay(itemAttachments);

        // 키워드 목록 조회
        List<ArchiveKeywordResponse> itemKeywords = commonMapper.getArchiveKeywordList(item.getArchiveItemCode());

        // 아이템 권리 관계 목록 조회
        List<ItemAuthorityResponse> itemAuthorityList = this.contentsItemMapper.getContentsItemAuthorityList(item.getArchiveItemCode());

        // 아이템 권리 관계 목록에 prefix 구분자 추가
        itemAuthorityList.forEach(itemAuthority -> {
            // Rights rows whose key matches no prefix keep their authority prefix unset. Grouping
            // by item and prefix runs only after this loop, so it sees every prefix assigned here.
            AuthorityTypePrefix authorityTypePrefix = AuthorityTypePrefix.findPrefixByFullCode(itemAuthority.getAthrKey());
            if (authorityTypePrefix != null) {
                itemAuthority.setAuthorityPrefix(authorityTypePrefix.getPrefix());
            }
        });

        // 아이템 권리 관계 정보 아이템 및 prefix 별 데이터 리스트 생성
        List<ItemAuthorityGroupResponse> groupedAuthorities = ItemAuthorityMapper.groupByItemAndPrefix(itemAuthorityList);

        // 출전 정보 목록 조회
        List<ItemSourceResponse> itemSources = this.contentsItemMapper.getContentsItemSourceList(item.getArchiveItemCode());

        // 아이템 및 첨부파일 내 모든 이미지 리스트 생성
        // -- 대표 썸네일 생성
        List<ItemImageResponse> itemImages = new ArrayList<>();
        // When the item has a thumbnail UUID, its own thumbnail goes first in the image list. It
        // is flagged YES and has no piece index or order because it is not an attachment. For
        // example, UUID abc with extension jpg gives the file name abc.jpg.
        if(!EcoStringUtil.isEmpty(item.getThumbnailFileUuid())){
            String fileName = item.getThumbnailFileUuid() + "." + item.getThumbnailFileExt();
            ItemImageResponse itemImage = new ItemImageResponse();
            itemImage.setFileName(fileName);
            itemImage.setIsThumbnailYn(YesOrNo.YES.value());
            itemImage.setPieceIdx(null);
            itemImage.setPieceOrder(null);
            itemImages.add(itemImage);
        }
        // -- 첨부파일 중 이미지 파일인 리스트 생성
        if(!itemAttachments.isEmpty()){
            // Images come from the full attachment list, not the display-filtered one, so image
            // attachments are included whether or not the display filter kept them. Each keeps its
            // piece index and file order and is flagged NO.
            itemAttachments.forEach(itemAttachment -> {
                if(FileUtils.isImageFile(itemAttachment.getMimeType())){
                    ItemImageResponse itemImage = new ItemImageResponse();
                    String fileName = itemAttachment.getSaveUuid() + "." + itemAttachment.getFileExt();
                    itemImage.setFileName(fileName);
                    itemImage.setIsThumbnailYn(YesOrNo.NO.value());
                    itemImage.setPieceIdx(itemAttachment.getIdx());
                    itemImage.setPieceOrder(itemAttachment.getFileOrder());
                    itemImages.add(itemImage);
                }
            });
        }

        // The response carries both the flat rights list and its grouped form. For attachments it
        // carries only the display-filtered list, not the full one.
        return itemDetailRespDtoBuilder.itemParentCategories(itemParentList)
                .itemAttachments(displayAttachments)
                .itemKeywords(itemKeywords)
                .itemAuthorities(itemAuthorityList)
                .itemAuthorityGroups(groupedAuthorities)
                .itemSources(itemSources)
                .itemImages(itemImages)
                .build();
    }

    /**
     * 조회 조건 기반 컬렉션/시리즈/시리즈파일 카테고리 전체 목록 조회(검색 필터용)
     * <p>
     * 조회된 카테고리 목록을 트리로 구성하여 반환
     */
    @Transactional(readOnly = true)
    public List<ItemSetFacetResponse> searchItemSetListByFacet(@NonNull ItemSetFacetRequest itemSetFacetRequest) {
        List<ItemParentResponse> itemParentList = this.contentsItemMapper.getItemSetFacetList(itemSetFacetRequest);

        // With no rows, a new empty mutable list is returned rather than null. Otherwise
        // ItemSetFacetBuilder turns the flat parent rows into the category tree.
        List<ItemSetFacetResponse> itemSetFacetList = new ArrayList<>();
        if (itemParentList != null && !itemParentList.isEmpty()) {
            // 아이템 카테고리 목록 트리 구성하여 List<ItemSetFacetResponse> 리턴
            ItemSetFacetBuilder itemSetFacetBuilder = new ItemSetFacetBuilder();
            itemSetFacetList = itemSetFacetBuilder.buildTree(itemParentList);
        }

        return itemSetFacetList;
    }
}
