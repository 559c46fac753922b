/*
 * Reads the first sheet of an uploaded workbook into SampleDto rows, and readAndCheck in
 * AbstractExcelReader calls it only after the file has passed validateFile. Column metadata comes
 * from SampleDto through ExcelMetaResolver, and each cell of a row is checked by the nested
 * validator and then bound by SimpleExcelReader.parseRow. Cell errors are gathered into one list,
 * and any error turns the whole result into a Failure.
 */
package eco.archivecms.global.utils.excel.reader;

import eco.archivecms.global.utils.excel.handler.CollectingErrorHandler;
import eco.archivecms.global.utils.excel.handler.ExcelErrorHandler;
import eco.archivecms.global.utils.excel.handler.ExcelMetaResolver;
import eco.archivecms.global.utils.excel.model.ExcelCellError;
import eco.archivecms.global.utils.excel.model.ExcelCellMeta;
import eco.archivecms.global.utils.excel.model.ExcelReadResult;
import eco.archivecms.global.utils.excel.model.SampleDto;
import eco.archivecms.global.utils.excel.type.ExcelErrorType;
import eco.archivecms.global.utils.excel.validator.ExcelValidator;

import jakarta.annotation.Nonnull;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

@Slf4j
public class ExampleExcelReader extends SimpleExcelReader<SampleDto> {

    @Override
    protected SampleDto createEmptyInstance() {
        return new SampleDto();
    }

    @Override
    protected ExcelValidator validator() {
        // parseRow calls validator() for every cell, so a new validator is built per cell; it
        // keeps no state.
        return new SampleExcelValidator();
    }

    @Override
    protected List<ExcelCellMeta> columnInfos() {
        return ExcelMetaResolver.resolveFrom(SampleDto.class);
    }

    /**
     * 예시 커스텀 예외항목 검증 클래스
     */
    private static class SampleExcelValidator implements ExcelValidator {
        /**
         * Returning empty means every cell passes, so each non-null cell is bound.
         */
        @Override
        public Optional<ExcelCellError> validate(Cell cell, ExcelCellMeta meta, int rowIndex, int columnIndex) {
            // 사용할 검증처리 메소드 작성
            if (meta.required())
                log.info("is required");

            return Optional.empty();
        }
    }

    @Override
    @Nonnull
    public ExcelReadResult<List<SampleDto>> readProcess(Workbook excelData) {
        Sheet sheet = excelData.getSheetAt(0);
        List<ExcelCellError> errorList = new ArrayList<>();
        List<SampleDto> resultList = new ArrayList<>();

        // Resolved once per read and shared by all rows.
        List<ExcelCellMeta> columnInfos = columnInfos();
        ExcelErrorHandler errorHandler = new CollectingErrorHandler(errorList); // 오류 수집기

        // Row 0 is the header; getLastRowNum is an inclusive index, so a header plus 3 data rows
        // runs i = 1..3.
        for (int i = 1; i <= sheet.getLastRowNum(); i++) {

            Row row = sheet.getRow(i);
            // Rows never written come back as null and are skipped.
            if (row == null) continue;
            // parseRow validates and binds each cell once; a failed cell goes to errorList through
            // errorHandler, and the remaining columns of the row are still bound.
            resultList.add(parseRow(row, i, columnInfos, errorHandler));
        }

        // A sheet with only a header gives Success with an empty list; a Failure carries errorList
        // only, not the parsed rows.
        if (errorList.isEmpty())
            return new ExcelReadResult.Success<>(resultList);

        // 결과 반환
        return new ExcelReadResult.Failure<>(errorList, ExcelErrorType.DATA.getCode(), "엑셀 데이터 오류");
    }
}
