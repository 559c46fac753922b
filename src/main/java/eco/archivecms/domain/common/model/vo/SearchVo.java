/*
 * Mutable search result row; SearchServiceImpl later fills the creator and origin location name
 * fields from a second detail query.
 */
package eco.archivecms.domain.common.model.vo;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class SearchVo {
    private String archiveItemCode;
    private String archiveItemName;
    private String thumbnailFileUuid;
    private String thumbnailFileExt;
    private String produceYear;
    private String creatorDetailNames;
    private String originLocationDetailNames;
}
