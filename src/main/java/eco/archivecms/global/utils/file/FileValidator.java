package eco.archivecms.global.utils.file;

import java.util.Set;

/**
 * MIME types that may run in a browser or on a server are refused as uploads.
 */
public class FileValidator {
    private static final Set<String> BLOCK_MIME_TYPES = Set.of(
            "text/html", "application/xhtml+xml", "text/javascript", "application/javascript",
            "application/x-javascript", "application/x-sh", "application/x-msdownload",
            "application/x-msdos-program", "application/java-archive", "application/x-httpd-php");

    private FileValidator() {
    }

    /**
     * Null-safe: a null or unknown type is not blocked.
     */
    public static boolean isBlockMimeType(String mimeType) {
        return mimeType != null && BLOCK_MIME_TYPES.contains(mimeType.toLowerCase());
    }
}
