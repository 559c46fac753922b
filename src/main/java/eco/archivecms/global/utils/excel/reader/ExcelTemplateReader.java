package eco.archivecms.global.utils.excel.reader;

import eco.archivecms.global.utils.excel.type.ExcelDefaultForm;

import java.io.IOException;
import java.io.InputStream;

import lombok.NonNull;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ExcelTemplateReader {

    /**
     * 엑셀 템플릿 파일 -> Workbook 객체 변환
     *
     * @param form 엑셀 폼별 구조(템플릿 파일 종류)
     * @return Workbook 객체
     */
    public Workbook readWorkbook(@NonNull ExcelDefaultForm form) {
        // The leading slash resolves from the classpath root, followed by the form's relative
        // path.
        String templatePath = getExcelFormPath(form);

        try (InputStream inputStream = getClass().getResourceAsStream(templatePath)) {
            // A missing resource fails here with its path, not later inside POI.
            if (inputStream == null)
                throw new IllegalArgumentException("템플릿 파일을 찾을 수 없습니다: " + templatePath);

            // The stream closes on return; the caller owns the workbook and must close it.
            return WorkbookFactory.create(inputStream);
        } catch (IOException e) {
            throw new RuntimeException("엑셀 템플릿 로딩 실패: " + templatePath, e);
        }
    }

    /**
     * [Utils] 엑셀 폼별 경로 조회
     * @param excelForm 엑셀 폼별 구조(템플릿 파일 종류)
     * @return 엑셀 폼 Path (classpath)
     */
    private String getExcelFormPath(@NonNull ExcelDefaultForm excelForm) {
        String prefix = "/templates/thymeleaf/excel/";
        return prefix + excelForm.fileRelativePath();
    }
}
