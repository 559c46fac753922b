package eco.archivecms.domain.contents.mapper;

import eco.archivecms.domain.contents.logging.model.PageLogDto;

import org.apache.ibatis.annotations.Mapper;

/**
 * 아이템 페이지 뷰 로깅을 위한 MyBatis 매퍼
 */
@Mapper
public interface ItemLoggingMapper {
    /**
     * Returns void, so the caller cannot see how many rows were written.
     */
    void insertPageLog(PageLogDto pageLogDto);
}
