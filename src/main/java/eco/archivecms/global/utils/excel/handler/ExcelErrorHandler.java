package eco.archivecms.global.utils.excel.handler;

import eco.archivecms.global.utils.excel.model.ExcelCellError;

/**
 * 엑셀 오류를 처리하는 핸들러 인터페이스
 * - 기본은 List에 적재하지만, 사용자가 구현체를 바꿀 수 있도록 설계
 */
public interface ExcelErrorHandler {

    /**
     * [ExcelCellError] 오류를 처리합니다.
     * @param newError 오류객체 (행, 열, 필드명, 메시지 포함)
     */
    void handle(ExcelCellError newError);
}
