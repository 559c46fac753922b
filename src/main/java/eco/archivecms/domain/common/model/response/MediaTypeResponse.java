/*
 * Turns an ItemMediaType into a response that has the media type's code, its name and the file
 * extensions it allows.
 */
package eco.archivecms.domain.common.model.response;

import eco.archivecms.domain.contents.type.ItemMediaType;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaTypeResponse {
    private String code;   			 // 미디어타입코드
    private String name;			 // 미디어타입명
    private List<String> allowedExtensions; // 미디어타입별 확장자 리스트

    public static MediaTypeResponse of(ItemMediaType mediaType) {
        MediaTypeResponse mediaTypeResponse = new MediaTypeResponse();

        mediaTypeResponse.setCode(mediaType.getCode());
        mediaTypeResponse.setName(mediaType.getName());
        // The extension list is set from whatever list the media type returns.
        mediaTypeResponse.setAllowedExtensions(mediaType.getExtensions());
        return mediaTypeResponse;
    }
}
