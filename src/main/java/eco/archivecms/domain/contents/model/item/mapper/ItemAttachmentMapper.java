/*
 * Keeps only PDF pieces whose service-open flag is not exactly "N", using one static filter and an
 * extension helper.
 */
package eco.archivecms.domain.contents.model.item.mapper;

import eco.archivecms.domain.contents.model.item.response.ItemPieceResponse;

import java.util.ArrayList;
import java.util.List;

public class ItemAttachmentMapper {

    private ItemAttachmentMapper() {
        throw new IllegalStateException("Utility class");
    }

    public static List<ItemPieceResponse> filterOnlyForDisplay(List<ItemPieceResponse> pieces) {
        if (pieces == null || pieces.isEmpty()) {
            // Null or empty input yields a fresh empty list, never null.
            return new ArrayList<>();
        }

        List<ItemPieceResponse> filtered = new ArrayList<>();

        for (ItemPieceResponse piece : pieces) {
            // The flag check is case-sensitive, so null, "Y" or "n" keep a PDF piece.
            if (isAddTargetType(piece) && !"N".equals(piece.getServiceOpenYn())) {
                filtered.add(piece);
            }
        }
        return filtered;
    }

    private static boolean isAddTargetType(ItemPieceResponse piece) {
        // Ignores case, so "PDF" matches; a null extension gives false.
        return "pdf".equalsIgnoreCase(piece.getFileExt());
    }
}
