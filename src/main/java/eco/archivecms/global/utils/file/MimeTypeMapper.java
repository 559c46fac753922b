/*
 * Maps a file extension to a MIME type string using Spring's MediaTypeFactory. When no type is
 * found, it falls back to application/octet-stream.
 */
package eco.archivecms.global.utils.file;

import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;

public class MimeTypeMapper {
    private static final String DEFAULT_MIME_TYPE = MediaType.APPLICATION_OCTET_STREAM_VALUE;

    private MimeTypeMapper() {
    }

    /**
     * "pdf" gives "application/pdf"; null, empty or unknown extensions give application/octet-stream.
     */
    public static String getMimeTypeByExtension(String extension) {
        if (extension == null || extension.isEmpty()) {
            return DEFAULT_MIME_TYPE;
        }
        // The "file." prefix turns the bare extension into a file name, which is what
        // MediaTypeFactory looks up.
        return MediaTypeFactory.getMediaType("file." + extension)
                .map(MediaType::toString)
                .orElse(DEFAULT_MIME_TYPE);
    }
}
