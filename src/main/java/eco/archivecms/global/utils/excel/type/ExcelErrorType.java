package eco.archivecms.global.utils.excel.type;

import lombok.Getter;

@Getter
public enum ExcelErrorType {
    FILE("FORM_01"), // 파일 없음/형식 오류
    FILE_READ("FORM_02"), // 파일 읽기 실패
    DATA("FORM_03"); // 셀 데이터 오류

    private final String code;

    ExcelErrorType(String code) {
        this.code = code;
    }
}
