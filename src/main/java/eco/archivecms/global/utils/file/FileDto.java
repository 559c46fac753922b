package eco.archivecms.global.utils.file;

import lombok.Getter;
import lombok.Setter;

/**
 * An upload renamed to a new UUID: what FileUtils builds, FileUpload writes and the editor image
 * table stores.
 */
@Getter
@Setter
public class FileDto {
    private long idx; // 파일 인덱스키
    private long size; // 파일 크기
    private String fileOriginalName; // 원본 파일명
    private String saveUuid; // 저장 UUID
    private String fileExt; // 파일 확장자명
    private String mimeType; // MIME 타입

    /**
     * The name the file is written under, e.g. "uuid.pdf", or the bare UUID without an extension.
     */
    public String getSaveFileName() {
        return fileExt == null || fileExt.isEmpty() ? saveUuid : saveUuid + "." + fileExt;
    }
}
