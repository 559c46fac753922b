package eco.archivecms.global.utils.excel.reader;

import eco.archivecms.global.utils.excel.model.ExcelFileValidResult;
import eco.archivecms.global.utils.excel.model.ExcelReadResult;
import eco.archivecms.global.utils.excel.type.ExcelErrorType;

import jakarta.annotation.Nonnull;

import java.io.File;
import java.io.IOException;
import java.util.List;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Template for reading an upload. Subclasses supply file conversion, file checks and sheet
 * parsing. readAndCheck is final, so the order of these steps cannot be overridden.
 */
@Slf4j
public abstract class AbstractExcelReader<T> {

    /**
     * MultipartFile -> File 변환
     * @param multipartFile 멀티파트 파일 객체
     * @return 변환 File
     * @throws IOException 파일 입출력 오류
     */
    public abstract File toFile(@NonNull MultipartFile multipartFile) throws IOException;

    /**
     * 파일 사전 검증
     * @param excel 엑셀파일 객체
     * @return ExcelFileValidResult.Success | ExcelFileValidResult.Failure
     */
    @Nonnull
    public abstract ExcelFileValidResult validateFile(File excel);

    /**
     * 엑셀 데이터 처리
     * @param excelData 엑셀 구조 데이터 객체(Sheet)의 상위
     * @return [Success] List<T> 파싱결과 | [Failure] ExcelCellError 상세 에러 목록
     */
    @Nonnull
    public abstract ExcelReadResult<List<T>> readProcess(Workbook excelData);

    /**
     * [공통처리] 엑셀읽기 및 결과 반환
     * @param file 멀티파트 파일 객체 (업로드 파일)
     * @return [Success] List<T> 파싱결과 | [Failure] ExcelCellError 상세 에러 목록
     * @throws IOException 파일 입출력 오류
     */
    @Nonnull
    public final ExcelReadResult<List<T>> readAndCheck(MultipartFile file) throws IOException {
        // 빈파일 (파일 자체 업로드 없음)
        if (file == null)
            return new ExcelReadResult.Failure<>(null, ExcelErrorType.FILE.getCode(), "엑셀파일이 없습니다.");
        // Null and empty uploads are rejected before toFile, so no temp file is written for them.
        if (file.isEmpty())
            return new ExcelReadResult.Failure<>(null, ExcelErrorType.FILE.getCode(), "엑셀파일이 비어있습니다.");

        File excelFile = toFile(file);

        // 파일 검증 실패
        ExcelFileValidResult result = validateFile(excelFile);
        // validateFile receives the temp file, so a name check there only works if toFile keeps
        // the upload's extension.
        if (result instanceof ExcelFileValidResult.Failure failure)
            return new ExcelReadResult.Failure<>(null, ExcelErrorType.FILE.getCode(), failure.message());

        log.debug("Excel temp file path : {}", excelFile.getAbsolutePath());
        // The workbook closes when readProcess returns, so readProcess must not keep it. Only an
        // IOException becomes a FILE_READ failure; runtime exceptions propagate.
        try (Workbook workbook = WorkbookFactory.create(excelFile)) {
            // 엑셀 데이터 처리
            return readProcess(workbook);
        } catch (IOException e) {
            log.error("엑셀파일 읽기 실패 [Workbook]", e);
            // 엑셀파일 읽기 실패
            return new ExcelReadResult.Failure<>(null, ExcelErrorType.FILE_READ.getCode(), "엑셀파일 읽기 실패");
        }
    }
}
