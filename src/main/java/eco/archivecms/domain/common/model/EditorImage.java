package eco.archivecms.domain.common.model;

import lombok.Getter;
import lombok.Setter;

/**
 * @FileName   : EditorImage .java
 * @Description : Editor 의 이미지 파일정보
 *
 */
@Getter
@Setter
public class EditorImage {
    private long idx; // 파일 인덱스키

    /**
     * Stored as a long so sizes beyond int range still fit.
     */
    private long size; // 파일 크기

    private String fileOriginalName; // 파일명

    private String saveUuid; // 파일의 UUID

    private String fileExt; // 파일 확장자명
}
