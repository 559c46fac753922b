/*
 * Error payload holding a status-derived code, an optional message, a typed detail result and
 * Spring field validation errors, built with Lombok's builder, with two shortcut factories for
 * plain status replies.
 */
package eco.archivecms.global.commodel.http;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.springframework.http.HttpStatus;
import org.springframework.validation.FieldError;

@Data
@Builder
public class ErrorBody<T> {
    private String errorCode;
    private String message;
    private T errorResult;
    private List<FieldError> fieldErrors;

    /**
     * Sets only the code, taken from HttpStatus.toString(); for example, NOT_FOUND gives "404
     * NOT_FOUND".
     */
    public static ErrorBody<String> noContentError(HttpStatus status) {
        return ErrorBody.<String>builder()
                .errorCode(status.toString())
                .build();
    }
    public static ErrorBody<String> errorMessageBody(HttpStatus status, String message) {
        return ErrorBody.<String>builder()
                .errorCode(status.toString())
                .message(message)
                .build();
    }
}
