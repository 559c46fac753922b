/*
 * Carries the keyword that AlpasResponseBinder turns into an origin-server request.
 */
package eco.archivecms.domain.common.model.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlpasHaveBookRequest {
    String keyword;
}
