/*
 * Records an item page view by copying the PageLog into a PageLogDto and passing it to the
 * mapper's insert inside a Spring transaction; Lombok's @NonNull throws NullPointerException on a
 * null argument before anything is copied.
 */
package eco.archivecms.domain.contents.logging;

import eco.archivecms.domain.contents.logging.model.PageLog;
import eco.archivecms.domain.contents.logging.model.PageLogDto;
import eco.archivecms.domain.contents.mapper.ItemLoggingMapper;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 아이템 페이지 뷰 로깅 서비스
 */
@Slf4j
@Service("itemLoggingService")
@RequiredArgsConstructor
public class ItemLoggingService implements LoggingPage {

    private final ItemLoggingMapper itemLoggingMapper;

    @Override
    @Transactional
    public void logPageView(@NonNull final PageLog logInfo) {
        final PageLogDto dto = PageLogDto.from(logInfo);
        itemLoggingMapper.insertPageLog(dto);
    }
}
