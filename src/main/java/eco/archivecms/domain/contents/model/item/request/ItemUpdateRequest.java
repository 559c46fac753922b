/*
 * Bundles lists of item codes, file codes, keywords and authority keys with one service-open flag
 * for a single update.
 */
package eco.archivecms.domain.contents.model.item.request;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 *  기록물이 업데이트될 때 사용되는 객체
 */
@Getter
@Setter
public class ItemUpdateRequest {

    private List<String> archiveItemCodes;
    private List<String> archiveFileCodes;
    private String serviceOpenYn;
    private List<String> keywords;
    private List<String> athrKeys;

}
