package eco.archivecms.global.utils.excel.reader;

import eco.archivecms.global.utils.excel.ExcelFieldBinder;
import eco.archivecms.global.utils.excel.handler.CollectingErrorHandler;
import eco.archivecms.global.utils.excel.handler.ExcelErrorHandler;
import eco.archivecms.global.utils.excel.model.ExcelCellError;
import eco.archivecms.global.utils.excel.model.ExcelCellMeta;
import eco.archivecms.global.utils.excel.model.ExcelFileValidResult;
import eco.archivecms.global.utils.excel.model.ExcelReadResult;
import eco.archivecms.global.utils.excel.model.RowIndexed;
import eco.archivecms.global.utils.excel.type.ExcelErrorType;
import eco.archivecms.global.utils.excel.validator.ExcelValidator;

import jakarta.annotation.Nonnull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * Reader whose sheet loop is fixed by a final readProcess. Subclasses supply columns, DTO
 * creation, validation and binding. addParams carries extra values that are not in the sheet.
 */
@Slf4j
public abstract class RecordExcelReader<T, K> extends AbstractExcelReader<T> {

    /**
     * 추가 파라미터 (엑셀외 데이터)를 위한 변수 */
    @Setter @Getter
    protected K addParams;

    @Override
    @Nonnull
    public final ExcelReadResult<List<T>> readProcess(Workbook excelData) {
        // Only the first sheet is read. Row 0 is the header and getLastRowNum is the last 0-based
        // row, so a header plus three rows loops i = 1..3.
        Sheet sheet = excelData.getSheetAt(0);
        List<ExcelCellError> errorList = new ArrayList<>();
        ExcelErrorHandler errorHandler = new CollectingErrorHandler(errorList);
        List<T> resultList = new ArrayList<>();

        // 첫 행(row) 해더
        for (int i = 1; i <= sheet.getLastRowNum(); i++) {
            Row row = sheet.getRow(i);
            // Rows never written come back as null and are skipped, so blank gaps produce no
            // error.
            if (row == null) continue;

            // 예외 후처리 구현체 호출
            T result = parseRow(row, i, columnInfos(), errorHandler);
            // columnInfos() is called once per row, so implementations should be cheap. parseRow
            // as written never returns null, so every present row adds a DTO, even one with failed
            // cells.
            if (result != null) resultList.add(result);
        }

        // Any collected error fails the whole upload and the parsed rows are dropped. A
        // header-only sheet with no errors still fails as "no data".
        if (errorList.isEmpty()) {
            if (resultList.isEmpty())
                return new ExcelReadResult.Failure<>(errorList, ExcelErrorType.DATA.getCode(), "엑셀에 등록된 데이터가 없습니다.");
            return new ExcelReadResult.Success<>(resultList);
        }

        // 결과 반환
        return new ExcelReadResult.Failure<>(errorList, ExcelErrorType.DATA.getCode(), "엑셀 데이터 오류");
    }

    /**
     * 엑셀 파일의 헤더별 예외정의 클래스를 반환
     * @return 엑셀 복합키 클래스 객체
     */
    protected abstract List<ExcelCellMeta> columnInfos();

    /**
     * 기본 처리가 끝난 후 후처리 구현 메소드
     * @param row 엑셀 전체행 오브젝트
     * @param rowIndex 처리중인 행 번호
     * @param columnInfos 엑셀 필드별 예외처리 저장용 레코드
     * @param errorHandler 에러 핸들러
     * @return T
     */
    protected T parseRow(Row row, int rowIndex, List<ExcelCellMeta> columnInfos, ExcelErrorHandler errorHandler) {

        T dto = createEmptyInstance();
        // Each column is validated before binding. A failed cell is reported and left unbound, and
        // the rest of the row continues.
        for (var meta : columnInfos) {

            int colIdx = meta.columnIndex();
            Cell cell = row.getCell(colIdx);

            // 엑셀 셀 데이터 검증 실패
            Optional<ExcelCellError> error = validator().validate(cell, meta, rowIndex, colIdx);
            if (error.isPresent()) {
                errorHandler.handle(error.get());
                continue;
            }

            // 엑셀 문제 없음 -> dto에 값 바인딩
            if (cell == null) continue;
            // A null cell that passes validation leaves the field at its default.
            bindValue(cell, meta, dto);
        }

        // 엑셀행 정보 매핑
        if (dto instanceof RowIndexed rowAware) {
            // rowIndex is the 0-based sheet index: the first data row is 1, which Excel shows as
            // row 2.
            rowAware.setRowIndex(rowIndex);
        }

        return dto;
    }

    /**
     * dto 객체 생성
     * @return dto 객체
     */
    protected abstract T createEmptyInstance();

    /**
     * 복합키 검증클래스 객체 반환 메소드
     * @return 복합키 검증클래스 객체
     */
    protected abstract ExcelValidator validator();

    /**
     * dto 객체에 값 바인딩 처리
     * @param cell Excel 셀 객체
     * @param meta Excel 셀메타데이터 객체
     * @param dto dto 객체
     */
    protected void bindValue(Cell cell, ExcelCellMeta meta, T dto) {
        String value = ExcelCellUtils.getString(cell);
        ExcelFieldBinder.bind(dto, meta, value);
    }

    /**
     * 멀티파트파일 -> 파일타입 변환
     */
    @Override
    public File toFile(@NonNull MultipartFile file) throws IOException {
        // The upload's base name becomes the temp suffix so validateFile still sees its extension;
        // C:\in\a.xlsx gives a name like temp_123a.xlsx. A null name makes Java use ".tmp", which
        // validateFile rejects.
        File tempFile = File.createTempFile("temp_", baseFileName(file.getOriginalFilename()));
        if (!tempFile.exists()) {
            log.warn("임시 파일 생성 실패 -> 별도로 다시 생성");
            boolean isCreated = tempFile.createNewFile();
            if (!isCreated) throw new IOException("엑셀 임시 파일 생성 실패");
        }
        // The temp file is removed only when the JVM exits.
        tempFile.deleteOnExit();

        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            // getBytes holds the whole upload in memory.
            fos.write(file.getBytes());
            return tempFile;
        }
    }

    private static String baseFileName(String originalFilename) {
        if (originalFilename == null) return null;
        // Keeps the text after the last / or \. With neither, lastIndexOf gives -1 and the whole
        // name is kept; "a/b\c.xls" gives "c.xls".
        int sep = Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\'));
        return originalFilename.substring(sep + 1);
    }

    /**
     * 파일 사전 검증
     * @param file 엑셀파일 객체
     * @return ExcelFileValidResult
     */
    @Override
    @Nonnull
    public ExcelFileValidResult validateFile(File file) {
        if (file == null)
            return new ExcelFileValidResult.Failure(ExcelErrorType.FILE.getCode(), "엑셀파일이 존재하지 않습니다.");

        String fileName = file.getName();
        // Only the name is checked, and case-sensitively, so "A.XLSX" fails. The real format is
        // detected later by WorkbookFactory.
        if (!(fileName.endsWith(".xlsx") || fileName.endsWith(".xls"))) {
            return new ExcelFileValidResult.Failure(ExcelErrorType.FILE.getCode(), "엑셀파일이 아닙니다.");
        }
        return new ExcelFileValidResult.Success();
    }
}
