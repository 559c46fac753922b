/*
 * Converts exceptions thrown from @RestController handlers into RestErrorResponse bodies built
 * from ErrorBody, logging each one first. Spring picks, for each exception, the handler whose
 * declared type is closest in the class hierarchy, so the catch-all for Exception and the broad
 * ServletException handler serve only what no narrower handler claims, whatever their position in
 * the file. Validation failures carry field errors, CustomIllegalArgumentException can carry an
 * error map, BusinessException becomes 409 with its code, and unknown failures become a bare 500.
 */
package eco.archivecms.global.handler;

import eco.archivecms.global.commodel.http.ErrorBody;
import eco.archivecms.global.commodel.http.RestErrorResponse;
import eco.archivecms.global.exception.BusinessException;
import eco.archivecms.global.exception.CustomIllegalArgumentException;
import eco.archivecms.global.exception.CustomNotfoundException;
import eco.archivecms.global.exception.ImageNotFound;
import eco.archivecms.global.exception.SqlCRUDException;
import eco.archivecms.global.type.ErrorMessage;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;

import java.io.FileNotFoundException;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.HttpMediaTypeNotSupportedException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.NoHandlerFoundException;
import org.springframework.web.servlet.resource.NoResourceFoundException;

@Slf4j
@Order(GeneralRestControllerAdvice.ORDER)
@RestControllerAdvice(annotations = RestController.class)
public class GeneralRestControllerAdvice {

    /**
     * Order 0 ranks this advice ahead of the page advice at order 1; both match REST controllers,
     * and this one must win for them to get error bodies instead of error pages.
     */
    public static final int ORDER = 0;

    /**
     * Reached only by servlet exceptions without a narrower handler here; NoHandlerFoundException,
     * HttpRequestMethodNotSupportedException, HttpMediaTypeNotSupportedException and
     * NoResourceFoundException all extend ServletException but go to their own methods below.
     */
    @ExceptionHandler(ServletException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public RestErrorResponse handleServletException(ServletException e, HttpServletRequest request) {
        log.error("🚨 [ServletException] 요청 URI: {}, 예외: {}",
                request.getRequestURI(),
                e.getMessage(),
                e
        );

        // Only the generic invalid-request text goes back to the client; the exception message
        // stays in the log.
        ErrorBody<String> errorBody = ErrorBody.<String>builder()
                .message(ErrorMessage.INVALID_REQUEST.getMessage())
                .build();

        return new RestErrorResponse(errorBody, HttpStatus.BAD_REQUEST);
    }

    // BindException
    @ExceptionHandler(BindException.class)
    public RestErrorResponse handleBindException(BindException e) {
        // Field errors from the binding result go into the body so the client sees which inputs
        // failed; MethodArgumentNotValidException extends BindException but is routed to its own
        // handler below, which builds the same body.
        log.error("BindException", e);

        ErrorBody<String> errorBody = ErrorBody.<String>builder()
                .message(ErrorMessage.INVALID_INPUT_VALUE.getMessage())
                .fieldErrors(e.getBindingResult().getFieldErrors())
                .build();

        return new RestErrorResponse(errorBody, HttpStatus.BAD_REQUEST);
    }

    // MethodArgumentNotValidException
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public RestErrorResponse handleMethodArgumentNotValidException(MethodArgumentNotValidException e) {
        log.error("MethodArgumentNotValidException", e);

        ErrorBody<String> errorBody = ErrorBody.<String>builder()
                .message(ErrorMessage.INVALID_INPUT_VALUE.getMessage())
                .fieldErrors(e.getBindingResult().getFieldErrors())
                .build();

        return new RestErrorResponse(errorBody, HttpStatus.BAD_REQUEST);
    }

    // IllegalArgumentException
    @ExceptionHandler(IllegalArgumentException.class)
    public RestErrorResponse handleIllegalArgumentException(IllegalArgumentException e) {
        log.info("GeneralRestControllerAdvice.handleIllegalArgumentException");
        log.error("IllegalArgumentException", e);

        // Unlike the page advice, the exception message is sent back to the client as it is.
        return new RestErrorResponse(HttpStatus.BAD_REQUEST, e.getMessage());
    }

    // CustomIllegalArgumentException
    @ExceptionHandler(CustomIllegalArgumentException.class)
    public RestErrorResponse handleCustomIllegalArgumentException(final CustomIllegalArgumentException e) {
        log.error("CustomIllegalArgumentException", e);

        ErrorBody<Map<String, String>> errorBody;

        // Only a present error map is attached to errorResult; otherwise the body carries just the
        // message.
        if (e.getErrorMap() != null) {
            errorBody = ErrorBody.<Map<String, String>>builder()
                    .message(e.getMessage())
                    .errorResult(e.getErrorMap())
                    .build();
        } else {
            errorBody = ErrorBody.<Map<String, String>>builder()
                    .message(e.getMessage())
                    .build();
        }

        return new RestErrorResponse(errorBody, HttpStatus.BAD_REQUEST);
    }

    @ExceptionHandler ( ImageNotFound.class )
    public RestErrorResponse handleImageNotFound( final ImageNotFound e ) {
        log.warn("ImageNotFound {}", e.getMessage() );
        return new RestErrorResponse(HttpStatus.NOT_FOUND, e.getMessage());
    }

    @ExceptionHandler(NoHandlerFoundException.class)
    public RestErrorResponse handleNoHandlerFoundException(NoHandlerFoundException e) {
        log.error("NoHandlerFoundException", e);
        log.error("Request Path : {}", e.getRequestURL());

        // A fixed page-not-found text replaces the exception message; the requested URL appears
        // only in the log.
        return new RestErrorResponse(HttpStatus.NOT_FOUND, "요청하신 페이지를 찾을 수 없습니다.");
    }

    @ExceptionHandler(FileNotFoundException.class)
    public RestErrorResponse handleFileNotFoundException( FileNotFoundException e){
        log.error("FileNotFoundException", e);
        return new RestErrorResponse(HttpStatus.NOT_FOUND, "파일을 찾을 수 없습니다.");
    }

    @ExceptionHandler(CustomNotfoundException.class)
    public RestErrorResponse handleCustomNotfoundException(CustomNotfoundException e) {
        log.error("CustomNotfoundException", e);
        return new RestErrorResponse(HttpStatus.NOT_FOUND, e.getMessage());
    }

    @ExceptionHandler(HttpRequestMethodNotSupportedException.class)
    public RestErrorResponse handleHttpRequestMethodNotSupportedException(HttpRequestMethodNotSupportedException e) {
        log.error("HttpRequestMethodNotSupportedException", e);
        return new RestErrorResponse(HttpStatus.METHOD_NOT_ALLOWED);
    }

    @ExceptionHandler(BusinessException.class)
    public RestErrorResponse handleBusinessException(BusinessException e) {
        log.error("BusinessException", e);

        // Every business exception, ItemException included, answers 409 with its message; its
        // error code is added to the body only when it has one.
        ErrorBody.ErrorBodyBuilder<?> errorBodyBuilder = ErrorBody.builder().message(e.getMessage());

        if (e.getErrorCode() != null) {
            errorBodyBuilder.errorCode(e.getErrorCode());
        }

        return new RestErrorResponse(errorBodyBuilder.build(), HttpStatus.CONFLICT);
    }

    @ExceptionHandler(HttpMediaTypeNotSupportedException.class)
    public RestErrorResponse handleHttpMediaTypeNotSupportedException(HttpMediaTypeNotSupportedException e) {
        log.error("HttpMediaTypeNotSupportedException", e);
        return new RestErrorResponse(HttpStatus.UNSUPPORTED_MEDIA_TYPE);
    }

    /**
     * Unlike the other handlers this returns a ResponseEntity whose body is the raw exception
     * message string rather than a RestErrorResponse, with 404 set on the entity itself.
     */
    @ExceptionHandler(NoResourceFoundException.class)
    @ResponseStatus(HttpStatus.NOT_FOUND)
    public ResponseEntity<?> handleNoResourceFoundException(NoResourceFoundException e) {
        // 디버깅을 위한 로그
        log.error("NoResourceFoundException", e);

        // 404 에러와 예외 메시지 반환
        return ResponseEntity
                .status(HttpStatus.NOT_FOUND)
                .body(e.getMessage());
    }

    /**
     * Catch-all for anything no closer handler takes; it returns a bare 500 so the exception
     * details stay out of the body.
     */
    @ExceptionHandler(Exception.class)
    public RestErrorResponse handleException(Exception e) {
        log.error("Exception", e);
        return new RestErrorResponse(HttpStatus.INTERNAL_SERVER_ERROR);
    }

    /**
     * Though declared after the catch-all, SqlCRUDException lands here because Spring prefers the
     * closest exception type; unlike the catch-all, its message goes into the 500 body.
     */
    @ExceptionHandler(SqlCRUDException.class)
    public RestErrorResponse handleSqlCRUDException(SqlCRUDException e) {
        log.error("SqlCRUDException", e);
        return new RestErrorResponse(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
    }
}
