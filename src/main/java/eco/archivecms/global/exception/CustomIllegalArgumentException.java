package eco.archivecms.global.exception;

import java.util.Map;

import lombok.Getter;

/**
 * A rejected request value; the REST advice answers it with 400 and the error map when present.
 */
@Getter
public class CustomIllegalArgumentException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final Map<String, String> errorMap;

    public CustomIllegalArgumentException(String message) {
        super(message);
        this.errorMap = null;
    }
}
