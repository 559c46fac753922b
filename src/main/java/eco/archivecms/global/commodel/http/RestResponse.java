/*
 * ResponseEntity around a RestResponseBody; each constructor that takes a body answers 200 OK, and
 * the status-only one sends no body. The cache helpers add a Cache-Control header to that OK
 * response.
 */
package eco.archivecms.global.commodel.http;

import lombok.NonNull;

import org.springframework.http.CacheControl;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class RestResponse extends ResponseEntity<RestResponseBody<?>> {

    public RestResponse(HttpStatus status) {
        super(status);
    }

    public RestResponse(RestResponseBody<?> body) {
        super(body, HttpStatus.OK);
    }

    public RestResponse(RestResponseBody<?> body, HttpHeaders headers) {
        super(body, headers, HttpStatus.OK);
    }

    /**
     * Builds a throwaway OK entity only to turn the CacheControl into headers, then passes those
     * headers to the new response.
     */
    public static RestResponse cacheResponse(RestResponseBody<?> body, @NonNull CacheControl cacheControl) {
        ResponseEntity.BodyBuilder builder = ResponseEntity.ok();
        builder.cacheControl(cacheControl);
        return new RestResponse(body, builder.build().getHeaders());
    }

    /**
     * Unlike the static overload, this is an instance method that ignores this response's state
     * and writes Cache-Control into the caller's headers object.
     */
    public RestResponse cacheResponse(RestResponseBody<?> body, @NonNull HttpHeaders headers, @NonNull CacheControl cacheControl) {
        headers.setCacheControl(cacheControl.getHeaderValue());
        return new RestResponse(body, headers);
    }

}
