/*
 * Holds one uploaded image as a MultipartFile bound from a multipart request.
 */
package eco.archivecms.domain.common.model.request;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.springframework.web.multipart.MultipartFile;

@Getter
@Setter
@NoArgsConstructor
public class EditorFileRequest {
    private MultipartFile uploadImage;

}
