package eco.archivecms.global.utils.excel;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * 엑셀 다운로드를 위한 유틸 클래스입니다.
 * Apache POI 기반 Workbook 객체를 HttpServletResponse에 출력하는 기능을 제공합니다.
 */
public class ExcelDownloadHelper {

    // 엑셀 Content-Type 상수
    private static final String EXCEL_CONTENT_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    private ExcelDownloadHelper() {
        // 유틸 클래스 - 인스턴스 생성 금지
    }

    /**
     * Workbook을 HTTP 응답으로 Excel 파일 형태로 다운로드합니다.
     *
     * @param response 클라이언트 응답 객체 (HttpServletResponse)
     * @param workbook 다운로드 대상 Excel Workbook 객체
     * @param fileNameWithoutExtension 확장자를 제외한 파일명 (확장자 .xlsx 자동 부여)
     */
    public static void download(HttpServletResponse response, Workbook workbook, String fileNameWithoutExtension) {
        // Content type and Content-Disposition must be set before the body is written, because
        // once the response is committed, later header changes are ignored.
        try {
            // 1. 응답 컨텐츠 타입 설정
            response.setContentType(EXCEL_CONTENT_TYPE);

            // 2. 파일명 UTF-8 인코딩 (한글 파일명 안전 처리)
            String encodedFileName = URLEncoder.encode(fileNameWithoutExtension, StandardCharsets.UTF_8).replace("+", "%20");

            // 3. Content-Disposition 헤더 설정 (브라우저에서 파일 다운로드 유도)
            response.setHeader("Content-Disposition", "attachment; filename=\"" + encodedFileName + ".xlsx\"");

            // 4. Workbook 객체를 OutputStream에 기록 → 클라이언트로 전송
            workbook.write(response.getOutputStream());

            // 5. 즉시 응답 전송 (flush)
            response.flushBuffer();

        } catch (IOException e) {
            // 예외 발생 시 RuntimeException으로 감싸서 던짐
            throw new RuntimeException("엑셀 다운로드 실패", e);
        }
    }
}
