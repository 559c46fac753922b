/*
 * Groups ItemAuthorityResponse entries under one archiveItemCode and authorityPrefix.
 */
package eco.archivecms.domain.contents.model.item.response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemAuthorityGroupResponse {

    private String archiveItemCode;
    private String authorityPrefix;
    /**
     * Package-private, yet Lombok still adds public accessors.
     */
    List<ItemAuthorityResponse> authorities;
}
