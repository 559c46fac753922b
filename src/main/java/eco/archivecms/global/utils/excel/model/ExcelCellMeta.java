package eco.archivecms.global.utils.excel.model;

import lombok.Builder;

/**
 * Excel 셀의 메타 정보를 담은 불변 객체.
 * 필드명, 열 위치, 필수 여부, 데이터 타입 등을 포함.
 */
@Builder
public record ExcelCellMeta(
        int columnIndex,      // 엑셀 열 인덱스 (0-based)
        String headerName,    // 엑셀 컬럼명 (헤더여야함)
        String fieldName,     // DTO 필드명 (Java 필드)
        boolean required,     // 필수값 여부
        String dataType,      // 예상 데이터 타입 (예: "string")
        int maxLength,
        String regex,
        String dateFormat,
        boolean isMultiData,
        boolean isStringDate
) {}
