/*
 * Mutable holder of a visited page URL and its referrer.
 */
package eco.archivecms.domain.common.model.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VisitLogReqDto {
    private String pageUrl;
    private String referer;

}
