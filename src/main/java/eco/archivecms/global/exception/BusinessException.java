package eco.archivecms.global.exception;

import lombok.Getter;

/**
 * Unchecked business rule failure; the REST advice answers it with 409 and its code when present.
 */
@Getter
public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public BusinessException(String message) {
        this(null, message);
    }

    public BusinessException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
