/*
 * Collects cell errors by appending each one to the caller's list, which Lombok's @NonNull rejects
 * if null.
 */
package eco.archivecms.global.utils.excel.handler;

import eco.archivecms.global.utils.excel.model.ExcelCellError;

import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

/**
 * 오류를 리스트에 수집하는 기본 구현체
 */
@RequiredArgsConstructor
public class CollectingErrorHandler implements ExcelErrorHandler {

    /** 전역 에러리스트 */
    @NonNull
    private final List<ExcelCellError> errorList;

    @Override
    public void handle(ExcelCellError newError) {
        // Appends in call order and keeps duplicates.
        errorList.add(newError);
    }
}
