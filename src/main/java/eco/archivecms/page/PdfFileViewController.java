/*
 * Serves the PDF viewer page for an uploaded file named by a UUID. It cleans the UUID, builds the
 * on-disk path under the configured upload root and piece directory, and checks that the file
 * exists. It then hands the view a cleaned display name and a URL path; a missing file ends in
 * CustomNotfoundException instead of a view.
 */
package eco.archivecms.page;

import eco.archivecms.global.config.spring.annotation.PageController;
import eco.archivecms.global.exception.CustomNotfoundException;
import eco.archivecms.global.utils.file.FileUploadSection;
import eco.archivecms.global.utils.file.FileUtils;
import eco.archivecms.global.utils.spring.EnvironmentUtil;

import java.net.MalformedURLException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.core.io.Resource;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

@Slf4j
@PageController
@RequiredArgsConstructor
public class PdfFileViewController {

    private final EnvironmentUtil env;

    @GetMapping("/viewer/pdf/{uuid}")
    public String pdfViewerPage(
            @PathVariable(value = "uuid") String uuid,
            @RequestParam(value = "name") String name,
            Model model
    ) throws MalformedURLException {

        // 1. UUID 정제
        String cleanedUuid = uuid.replaceAll("[^a-zA-Z0-9-_.]", "");

        // 2. 환경 설정 및 경로 조합
        String rootUploadPath = env.getFileUploadRootDir();
        String dirPath = FileUploadSection.PIECE.getDirPath();
        String uploadPath = rootUploadPath + dirPath;

        // OS별 경로 구분자 처리
        String os = System.getProperty("os.name").toLowerCase();
        // Separators follow the running OS: on Windows every forward slash becomes a backslash,
        // and elsewhere every backslash becomes a forward slash.
        if (os.contains("win")) {
            uploadPath = uploadPath.replace("/", "\\");
        } else {
            uploadPath = uploadPath.replace("\\", "/");
        }

        String fileName = cleanedUuid + ".pdf";
        // The file name is joined with no separator, so uploadPath must already end in one for the
        // PDF to land inside the piece directory.
        String filePath = uploadPath + fileName;

        log.debug("filePath: {}", filePath);

        // 3. FileUtils의 getResource를 사용하여 파일 존재 검증
        Resource resource = FileUtils.getResource(filePath);

        if (resource.exists()) {
            // 4. 파일명 정제
            String cleanedName = name.replaceAll("[^a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ()\\[\\]{}_. -]", "");

            model.addAttribute("originalName", cleanedName);

            // The model receives a URL path built from the cleaned UUID, never the filesystem path
            // checked above.
            String pdfPath = "/upload/pdf/" + cleanedUuid;
            model.addAttribute("pdfPath", pdfPath);

            return "thymeleaf/pages/pdfviewer";
        } else {
            throw new CustomNotfoundException("존재하지 않는 파일입니다.");
        }
    }
}
