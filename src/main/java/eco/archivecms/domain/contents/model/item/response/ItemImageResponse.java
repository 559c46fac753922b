/*
 * Mutable holder for one item image: its file name, thumbnail flag, piece index and ordering.
 */
package eco.archivecms.domain.contents.model.item.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemImageResponse {
    private String fileName;
    private String isThumbnailYn;
    private Long pieceIdx;
    private Integer pieceOrder;
}
