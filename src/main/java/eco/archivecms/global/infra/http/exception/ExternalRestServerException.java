package eco.archivecms.global.infra.http.exception;

import java.io.Serial;

import lombok.Getter;

/**
 * Custom exception for handling server errors with HTTP status codes and response bodies.
 */
@Getter
public class ExternalRestServerException extends RuntimeException {

	@Serial
	private static final long serialVersionUID = 1L;

	/** The HTTP status code. */
	private final int statusCode;
	/** The response body. */
	private final String responseBody;

	/**
	 * Constructor for ExternalRestServerException.
	 *
	 * @param statusCode   the HTTP status code
	 * @param responseBody the response body
	 * @param cause        the cause of the exception
	 */
	public ExternalRestServerException(int statusCode, String responseBody, Throwable cause) {
		// Unchecked, so it passes through restCall's RestClientException catch to the caller. The
		// message repeats the whole body, which BasedRestAPI has already logged once.
		super("External REST server error: status code " + statusCode + ", response body: " + responseBody, cause);
		this.statusCode = statusCode;
		this.responseBody = responseBody;
	}
}
