package eco.archivecms.global.exception;

/**
 * A requested image that does not exist; answered with 404.
 */
public class ImageNotFound extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ImageNotFound(String message) {
        super(message);
    }
}
