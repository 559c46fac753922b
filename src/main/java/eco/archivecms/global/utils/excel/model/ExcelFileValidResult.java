package eco.archivecms.global.utils.excel.model;

/**
 * 엑셀 파일의 유효성 검증 결과를 나타내는 인터페이스입니다.
 * Sealed Interface를 활용하여 성공(Success) 또는 실패 시(Failure) 결과를 구분합니다.
 */
public sealed interface ExcelFileValidResult
        permits
        ExcelFileValidResult.Success,
        ExcelFileValidResult.Failure {

    /**
     * 유효성 검증 성공 여부
     *
     * 필수로 구현해야 하는 메서드
     * Success의 경우 true로 내려준다
     * 반면에 Failure의 경우 false 내려준다
     *
     * @return true: 성공 / false: 실패
     */
    boolean isValid();

    /**
     * 성공 결과
     */
    record Success() implements ExcelFileValidResult {

        // 무조건 TRUE
        @Override
        public boolean isValid() {
            // Success carries no data. Because the interface is sealed to these two records, a
            // switch over a result is exhaustive without a default branch.
            return true;
        }
    }

    /**
     * 실패 결과
     *
     * @param code    오류 코드 (ex: FORM_XX)
     * @param message 오류 메시지
     */
    record Failure(String code, String message) implements ExcelFileValidResult {

        @Override
        public boolean isValid() {
            return false;
        }
    }
}
