/*
 * Serves a classpath resource as an HTTP file download. The resource is looked up, read fully into
 * memory, wrapped as a stream resource and returned with attachment and content-type headers. A
 * missing resource gives a 404 whose message names the file, and an IOException while reading
 * gives a 500. The content type comes from the resource path's extension, or from the download
 * name's extension when the path has none, and is mapped through MimeTypeMapper.
 */
package eco.archivecms.global.utils.file;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import lombok.extern.slf4j.Slf4j;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResourceDownloadHelper {

  public ResponseEntity<?> downloadFromClassPath(String resourceRelativePath, String fileName) {
    try {
      Resource resource = new ClassPathResource(resourceRelativePath);
      if (!resource.exists()) {
        log.error("파일을 찾을 수 없습니다. ({})", resourceRelativePath);
        return ResponseEntity.status(404).body("해당 파일을 찾을 수 없습니다. (" + fileName + ")");
      }

      // Non-ASCII characters become UTF-8 %XX bytes; form encoding's '+' for a space becomes %20.
      String encodedFileName = URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");

      try (InputStream in = resource.getInputStream()) {
        // All bytes are read while the stream is still open, because the try block closes it
        // before the response body is written.
        byte[] fileData = in.readAllBytes();
        InputStreamResource inputStreamResource = new InputStreamResource(new ByteArrayInputStream(fileData));

        String contentType = determineContentType(resourceRelativePath, fileName);
        log.debug("Detected Content-Type: {}", contentType);

        HttpHeaders headers = new HttpHeaders();
        // The encoded name goes inside the quoted filename parameter, so "a b.pdf" is sent as
        // a%20b.pdf.
        headers.add("Content-Disposition", "attachment; filename=\"" + encodedFileName + "\"");
        headers.add("Content-Type", contentType);

        return ResponseEntity.ok()
                .headers(headers)
                .body(inputStreamResource);
      }
    } catch (IOException e) {
      return ResponseEntity.status(500).body("파일을 읽어오는 중 오류가 발생했습니다.");
    }
  }

  private String determineContentType(String resourcePath, String fileName) {
    // For example, "docs/guide.pdf" gives "pdf". A path with no dot gives null, so the download
    // name's extension is tried instead.
    String fileExtension = getFileExtension(resourcePath);
    if (fileExtension == null || fileExtension.isEmpty()) {
      fileExtension = getFileExtension(fileName);
    }
    return MimeTypeMapper.getMimeTypeByExtension(fileExtension);
  }

  private String getFileExtension(String filePath) {
    if (filePath == null || filePath.isEmpty()) {
      return null;
    }
    int dotIndex = filePath.lastIndexOf('.');
    // A trailing dot gives an empty string, and determineContentType treats that the same as null.
    return (dotIndex >= 0) ? filePath.substring(dotIndex + 1) : null;
  }
}
