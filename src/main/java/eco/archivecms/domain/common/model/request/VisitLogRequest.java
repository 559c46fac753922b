/*
 * Immutable visit record, built through its builder and passed to CommonMapper.insertVisitLog; it
 * has getters but no setters.
 */
package eco.archivecms.domain.common.model.request;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class VisitLogRequest {
    private String sessionId;
    private String deviceType;
    private String ipAddress;
    private String osType;
    private String browserType;
    private String firstPage;
    private String siteType;
}
