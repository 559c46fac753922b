package eco.archivecms.global.exception;

/**
 * A requested resource that does not exist; answered with 404.
 */
public class CustomNotfoundException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public CustomNotfoundException(String message) {
        super(message);
    }
}
