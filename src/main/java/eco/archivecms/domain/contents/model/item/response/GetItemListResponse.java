/*
 * Item list row copied field by field from an ItemVo; there are no setters, so values are fixed
 * once built.
 */
package eco.archivecms.domain.contents.model.item.response;

import com.fasterxml.jackson.annotation.JsonFormat;

import eco.archivecms.domain.contents.model.item.vo.ItemVo;

import java.util.Date;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class GetItemListResponse {

    private String archiveItemCode;
    private String archiveItemName;
    private String creatorDetailName;
    private String originLocationDetailName;
    /**
     * Jackson writes only the four-digit year, using the mapper's time zone, so an instant near
     * New Year can show the neighbouring year.
     */
    @JsonFormat(pattern="yyyy")
    private Date archiveCreateAt;

    public static GetItemListResponse of(ItemVo itemVo) {
        return GetItemListResponse.builder()
                .archiveItemCode(itemVo.getArchiveItemCode())
                .archiveItemName(itemVo.getArchiveItemName())
                .creatorDetailName(itemVo.getCreatorDetailName())
                .originLocationDetailName(itemVo.getOriginLocationDetailName())
                .archiveCreateAt(itemVo.getArchiveCreateAt())
                .build();
    }
}
