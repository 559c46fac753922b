/*
 * Flat copy of a PageLog's item code and name, in the shape passed to the page-log insert mapper.
 */
package eco.archivecms.domain.contents.logging.model;

import lombok.Getter;

/**
 * 페이지 기록 로그 DTO
 */
@Getter
public class PageLogDto {
    private String itemCode;
    private String itemName;

    public static PageLogDto from(final PageLog pageLog) {
        final PageLogDto dto = new PageLogDto();
        dto.itemCode = pageLog.getItemCode();
        dto.itemName = pageLog.getItemName();
        return dto;
    }
}
