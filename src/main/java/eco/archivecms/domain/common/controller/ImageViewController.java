/*
 * Streams uploaded files from the configured upload root on disk. viewImage maps a section code to
 * a FileUploadSection directory and normalises separators for the host OS. It then refuses file
 * names containing a separator or equal to "..", checks that the file exists, and returns it with
 * a one-year cache header. viewPdf reads a PDF named by uuid from the piece section directory and
 * returns it with a PDF content type. A missing file answers 404 in both handlers.
 */
package eco.archivecms.domain.common.controller;

import eco.archivecms.global.exception.BusinessException;
import eco.archivecms.global.utils.file.FileUploadSection;
import eco.archivecms.global.utils.file.FileUtils;
import eco.archivecms.global.utils.spring.EnvironmentUtil;

import jakarta.servlet.http.HttpServletResponse;

import java.net.MalformedURLException;
import java.time.Duration;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.core.io.Resource;
import org.springframework.http.CacheControl;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.server.ResponseStatusException;

@Slf4j
@RequiredArgsConstructor
@Controller
public class ImageViewController {

    private final EnvironmentUtil env;

    @ResponseBody
    @GetMapping("/upload/image/{sectionCode}/{fileName:.+}")
    public Resource viewImage(@PathVariable("sectionCode") String sectionCode,
                              @PathVariable("fileName") String fileName,
                              HttpServletResponse response) throws MalformedURLException {

        // root upload 경로
        String rootUploadPath = env.getFileUploadRootDir();

        // section에 따라 파일 처리
        FileUploadSection fileSection = FileUploadSection.getSection(sectionCode);
        // An unknown section code raises a BusinessException rather than the 404 status used for
        // missing files.
        if(fileSection == null) throw new BusinessException("존재하지 않는 파일입니다. [sectionCode: " + sectionCode + "]");

        String dirPath = fileSection.getDirPath();
        // fileName is appended directly below, so rootUploadPath plus dirPath must end with
        // a separator.
        String uploadPath = rootUploadPath + dirPath;

        // 파일 분리자 처리
        String os = System.getProperty("os.name").toLowerCase();
        if(os.contains("win")) {
            uploadPath = uploadPath.replace("/", "\\");
        } else {
            uploadPath = uploadPath.replace("\\", "/");
        }

        // 업로드 디렉터리 밖으로 벗어나는 파일명 차단
        if (fileName.contains("/") || fileName.contains("\\") || fileName.equals("..")) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "파일을 찾을 수 없습니다.");
        }

        String filePath = uploadPath + fileName;
        log.debug("filePath: {}", filePath);

        if (!FileUtils.isExistFile(filePath)) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "파일을 찾을 수 없습니다.");
        }

        // Files are sent with a 365-day max-age, so a file replaced under the same name may still
        // be served from client caches.
        Duration maxAge = Duration.ofDays(365);
        CacheControl cacheControl = CacheControl.maxAge(maxAge);
        response.setHeader(HttpHeaders.CACHE_CONTROL, cacheControl.getHeaderValue());

        return FileUtils.getResource(filePath);
    }

    /**
     * The PDF viewer page loads the piece folder's "{uuid}.pdf" from here; a missing file answers 404.
     */
    @GetMapping("/upload/pdf/{uuid}")
    public ResponseEntity<Resource> viewPdf(@PathVariable("uuid") String uuid) throws MalformedURLException {
        // The uuid is joined as it is, with ".pdf" appended, under the piece section directory. No
        // separator rewriting or name check runs here.
        String filePath = env.getFileUploadRootDir() + FileUploadSection.PIECE.getDirPath() + uuid + ".pdf";
        if (!FileUtils.isExistFile(filePath)) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "파일을 찾을 수 없습니다.");
        }
        // The content type is set explicitly and no cache header is added, unlike in viewImage.
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_PDF).body(FileUtils.getResource(filePath));
    }
}
