package eco.archivecms.global.utils.file;

import eco.archivecms.domain.common.type.UploadCategory;

import lombok.Getter;

/**
 * Sections of the upload folder, found by the code that the upload URLs carry
 * (e.g. /upload/image/th/...).
 */
@Getter
public enum FileUploadSection {
    THUMBNAIL("th", UploadCategory.MAIN_IMAGE),
    PIECE("pc", UploadCategory.ITEM_PIECE_IMAGE),
    EDITOR("ed", UploadCategory.EDITOR_FILE);

    private final String code;
    private final String dirPath;

    FileUploadSection(String code, UploadCategory category) {
        this.code = code;
        this.dirPath = category.getRelativePath();
    }

    /**
     * Null for an unknown or null code.
     */
    public static FileUploadSection getSection(String code) {
        for (FileUploadSection section : values()) {
            if (section.code.equals(code)) {
                return section;
            }
        }
        return null;
    }
}
