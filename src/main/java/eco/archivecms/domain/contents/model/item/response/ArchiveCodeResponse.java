/*
 * Mutable holder pairing commonCode with mName, filled through Lombok setters.
 */
package eco.archivecms.domain.contents.model.item.response;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class ArchiveCodeResponse {

    private String commonCode;
    private String mName;
}
