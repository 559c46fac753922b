package eco.archivecms.global.utils.excel.model;

import java.util.List;

/**
 * <h3>엑셀 업로드 결과를 추상화한 sealed interface</h3>
 *
 * <ul>
 *   <li>성공 시: {@link Success} → 읽어들인 데이터를 포함</li>
 *   <li>실패 시: {@link Failure} → 셀 단위 오류 목록을 포함</li>
 * </ul>
 */
public sealed interface ExcelReadResult<T>
        permits ExcelReadResult.Success, ExcelReadResult.Failure {

    // 읽고 변경에 성공했는지 여부를 알기위한 기본 메서드
    boolean isValid();

    /**
     * 엑셀 업로드 성공 결과
     *
     * @param data 읽어들인 데이터
     */
    record Success<T>(T data) implements ExcelReadResult<T> {
        /**
         * The whole parsed payload is wrapped as T, which may itself be a list of rows. Failure
         * carries no data, only cell errors, a code and a message.
         */
        @Override
        public boolean isValid() {
            return true;
        }
    }

    /**
     * 엑셀 업로드 실패 결과
     *
     * @param errors  셀 단위 오류 목록
     * @param code    오류 코드 (ex: FORM_XX)
     * @param message 오류 메시지
     */
    record Failure<T>(List<ExcelCellError> errors, String code, String message) implements ExcelReadResult<T> {
        @Override
        public boolean isValid() {
            return false;
        }
    }
}
