package eco.archivecms.domain.contents.logging;

import eco.archivecms.domain.contents.logging.model.PageLog;

/**
 * 페이지 기록 로깅 인터페이스
 */
public interface LoggingPage {
    /**
     * 페이지 조회 로그 기록
     * @param logInfo   로그 정보 (아이템 코드/제목)
     */
    void logPageView(final PageLog logInfo);
}
