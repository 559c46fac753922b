/*
 * Carries one authority key, athrKey, as a settable request field.
 */
package eco.archivecms.domain.contents.model.item.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemAuthorityRequest {

    private String athrKey;
}
