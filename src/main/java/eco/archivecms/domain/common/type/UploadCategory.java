/*
 * Gives each upload kind a relative path ending in a slash, so appending a file name forms a path.
 */
package eco.archivecms.domain.common.type;

import lombok.Getter;

@Getter
public enum UploadCategory {
    MAIN_IMAGE("thumbnail/"),
    ITEM_PIECE_IMAGE("item/piece/"),
    EDITOR_FILE("editor/");

    private final String relativePath;

    UploadCategory(String relativePath) {
        this.relativePath = relativePath;
    }
}
