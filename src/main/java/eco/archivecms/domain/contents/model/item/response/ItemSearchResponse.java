/*
 * Turns an item value object into a compact search-result row. The factory builds a thumbnail file
 * name from the uuid and extension and shortens the multi-source name string through
 * toDisplaySourceNames. It then assembles the row with Lombok's builder.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemVo;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.util.Date;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ItemSearchResponse {
    private String archiveItemCode;
    private String thumbnailFileName;
    private Date createAt;
    private String archiveItemName;
    private String shortContent;
    private String rsDescriptName;
    private String archiveSourceNames;
    private long itemViewCount;

    public static ItemSearchResponse of(ItemVo vo){
        String thumbnailFileName;
        // The name is "uuid.ext" only when neither part is empty; otherwise it is null. Unlike
        // ItemFileResponseDto, no directory prefix is added.
        if(!EcoStringUtil.isEmpty(vo.getThumbnailFileUuid()) &&  !EcoStringUtil.isEmpty(vo.getThumbnailFileExt())){
            thumbnailFileName = vo.getThumbnailFileUuid()+"."+vo.getThumbnailFileExt();
        }else{
            thumbnailFileName = null;
        }

        return ItemSearchResponse.builder()
                .archiveItemCode(vo.getArchiveItemCode())
                .createAt(vo.getDbCreateDate())
                .archiveItemName(vo.getArchiveItemName())
                .thumbnailFileName(thumbnailFileName)
                .shortContent(vo.getShortContent())
                .rsDescriptName(vo.getRsDescriptName())
                .archiveSourceNames(ItemSearchResponse.toDisplaySourceNames(vo.getArchiveSourceNames()))
                .itemViewCount(vo.getItemViewCount())
                .build();

    }

    /**
     * Null or empty input returns an empty string.
     */
    public static String toDisplaySourceNames(String sourceNames) {
        String divider = "#eco1#";
        if (sourceNames == null || sourceNames.isEmpty()) {
            return "";
        } else {
            // split takes a regex, but this divider has no special characters, so it matches
            // literally; trailing empty pieces are dropped.
            String[] names = sourceNames.split(divider);
            if (names.length <= 1) {
                // Without a divider, the input comes back unchanged.
                return sourceNames;
            } else {
                // Example: "A#eco1#B#eco1#C" splits into 3 names and gives "A 외 2건", the first
                // name followed by the count of the remaining ones.
                return names[0] + " 외 " + (names.length - 1) + "건";
            }
        }
    }
}
