/*
 * Carries a list of archive item codes for a delete request.
 */
package eco.archivecms.domain.contents.model.item.request;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemDeleteRequest {
    private List<String> archiveItemCodes;
}
