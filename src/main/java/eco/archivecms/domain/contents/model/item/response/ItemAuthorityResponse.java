/*
 * Mutable single authority row: athrKey and athrName tagged with the item's code, name and
 * authorityPrefix.
 */
package eco.archivecms.domain.contents.model.item.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemAuthorityResponse {

    private String archiveItemCode;
    private String archiveItemName;
    private String authorityPrefix;
    private String athrKey;
    private String athrName;
}
