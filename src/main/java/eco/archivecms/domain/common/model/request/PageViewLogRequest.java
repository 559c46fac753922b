/*
 * Immutable page-view log entry, built through its builder and passed to
 * CommonMapper.insertPageViewLog.
 */
package eco.archivecms.domain.common.model.request;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class PageViewLogRequest {
    private String logId;
    private String sessionId;
    private String requestUri;
    private String referrerUrl;
    private String siteType;
}
