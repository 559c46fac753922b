package eco.archivecms.global.infra.http.exception;

import java.io.Serial;

import lombok.Getter;

@Getter
public class ExternalRestClientException extends RuntimeException {

	@Serial
	private static final long serialVersionUID = 1L;

	/** The HTTP status code. */
	private final int statusCode;
	/** The response body. */
	private final String responseBody;

	/**
	 * Constructor for ExternalRestClientException.
	 *
	 * @param statusCode   the HTTP status code
	 * @param responseBody the response body
	 * @param cause        the cause of the exception
	 */
	public ExternalRestClientException(int statusCode, String responseBody, Throwable cause) {
		// The full response body goes into the message, so it appears wherever this exception is
		// logged. BasedRestAPI passes a null cause.
		super("External REST client error Code[" + statusCode + "], responseBody:" + responseBody, cause);
		this.statusCode = statusCode;
		this.responseBody = responseBody;
	}
}
