/*
 * Media categories for item files, each with a code and the file extensions it accepts; toString
 * returns the code rather than the constant name.
 */
package eco.archivecms.domain.contents.type;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

@Getter
public enum ItemMediaType {
    IMAGE("C04M01S00", "이미지", Arrays.asList("jpg", "jpeg", "png")),
    TEXT("C04M02S00", "텍스트", Arrays.asList("hwpx","hwp", "doc", "docx", "pdf",  "xls", "xlsx", "pptx", "ppt", "txt")),
    VIDEO("C04M03S00", "비디오", Arrays.asList("mp4","avi")),
    AUDIO("C04M04S00", "오디오", Arrays.asList("mp3", "wav")),
    /**
     * "pdf" is listed under both TEXT and THREE_D, so a PDF passes the check for either type.
     */
    THREE_D("C04M05S00", "3D", Arrays.asList("obj", "fbx", "pdf"));


    private final String code;
    private final String name;
    private final List<String> extensions;

    ItemMediaType(String code, String name, List<String> extensions) {
        this.code = code;
        this.name = name;
        this.extensions = extensions;
    }

    @Override
    public String toString() {
        return code;
    }

    /**
     * Lower-cases the input, so "PNG" is accepted for IMAGE; the extension is compared without a
     * leading dot.
     */
    public boolean isExtensionAllowed(String ext) {
        return extensions.contains(ext.toLowerCase());
    }

}
