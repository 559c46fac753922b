package eco.archivecms.global.utils.excel.reader;

import eco.archivecms.global.utils.excel.ExcelFieldBinder;
import eco.archivecms.global.utils.excel.handler.ExcelErrorHandler;
import eco.archivecms.global.utils.excel.model.ExcelCellError;
import eco.archivecms.global.utils.excel.model.ExcelCellMeta;
import eco.archivecms.global.utils.excel.model.ExcelFileValidResult;
import eco.archivecms.global.utils.excel.model.RowIndexed;
import eco.archivecms.global.utils.excel.type.ExcelErrorType;
import eco.archivecms.global.utils.excel.validator.ExcelValidator;

import jakarta.annotation.Nonnull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Optional;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.springframework.web.multipart.MultipartFile;

/**
 * Base for readers that write their own readProcess. It provides row parsing, binding, temp file
 * creation and the name check.
 */
@Slf4j
public abstract class SimpleExcelReader<T> extends AbstractExcelReader<T> {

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
        // A failed cell goes to errorHandler and stays unbound. Later columns are still read, so
        // one row can report several errors.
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
            // A null cell that passes validation leaves the DTO field at its default.
            bindValue(cell, meta, dto);
        }

        // 엑셀행 정보 매핑
        if (dto instanceof RowIndexed rowAware) {
            // rowIndex is the 0-based sheet index, so the first row below the header is 1.
            rowAware.setRowIndex(rowIndex);
        }

        // Returned even when cells failed; callers learn of failures only through errorHandler.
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
     * 엑셀 파일의 헤더별 예외정의 클래스를 반환
     * @return 엑셀 복합키 클래스 객체
     */
    protected abstract List<ExcelCellMeta> columnInfos();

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
     * MultipartFile -> File 변환
     * @param file 멀티파트 파일 객체
     * @return 변환 File
     * @throws IOException 파일 입출력 오류
     */
    @Override
    public File toFile(@NonNull MultipartFile file) throws IOException {
        // The suffix is the upload's base name so the extension check still holds. A null name
        // gives ".tmp", which fails validateFile.
        File tempFile = File.createTempFile("temp_", baseFileName(file.getOriginalFilename()));
        // createTempFile normally creates the file already; this branch is a fallback.
        if (!tempFile.exists()) {
            log.warn("임시 파일 생성 실패 -> 별도로 다시 생성");
            boolean isCreated = tempFile.createNewFile();
            if (!isCreated) throw new IOException("엑셀 임시 파일 생성 실패");
        }
        // The temp file is deleted only at JVM exit.
        tempFile.deleteOnExit();

        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            fos.write(file.getBytes());
            return tempFile;
        }
    }

    private static String baseFileName(String originalFilename) {
        if (originalFilename == null) return null;
        // "x/y\z.xls" gives "z.xls"; with no separator the index is -1 and the whole name is kept.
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
        // The check is name-only and case-sensitive: "B.XLS" fails, and the content is not
        // inspected here.
        if (!(fileName.endsWith(".xlsx") || fileName.endsWith(".xls"))) {
            return new ExcelFileValidResult.Failure(ExcelErrorType.FILE.getCode(), "엑셀파일이 아닙니다.");
        }
        return new ExcelFileValidResult.Success();
    }
}
