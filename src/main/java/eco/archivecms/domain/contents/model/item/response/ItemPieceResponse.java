/*
 * Extends the piece value object with a file size string for display, filled in by callers through
 * its setter.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemPieceVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemPieceResponse extends ItemPieceVo {
    private String fileSizeForHuman;
}
