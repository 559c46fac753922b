/*
 * Error ResponseEntity around an ErrorBody, usually built so the body's code and the HTTP status
 * come from one HttpStatus.
 */
package eco.archivecms.global.commodel.http;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class RestErrorResponse extends ResponseEntity<ErrorBody<?>> {

    public RestErrorResponse(HttpStatus status) {
        super(ErrorBody.noContentError(status), status);
    }

    public RestErrorResponse(HttpStatus status, String message) {
        super(ErrorBody.errorMessageBody(status, message), status);
    }

    /**
     * Body and status are independent here, so the body's errorCode can differ from the response
     * status.
     */
    public RestErrorResponse(ErrorBody<?> body, HttpStatus status) {
        super(body, status);
    }

}
