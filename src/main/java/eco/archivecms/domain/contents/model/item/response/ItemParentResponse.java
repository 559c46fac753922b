/*
 * Mutable holder for an item's parent position in the collection, series and file hierarchy, with
 * a navigation label and an item count.
 */
package eco.archivecms.domain.contents.model.item.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemParentResponse {
    private String archiveCollectionCode;
    private String archiveCollectionName;
    private String archiveSeriesCode;
    private String archiveSeriesName;
    private String archiveFileCode;
    private String archiveFileName;
    private String archiveCateGoryNaviKor;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int itemCount;
}
