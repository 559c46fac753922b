/*
 * Success payload carrying a code, a message, a result and paging data as either Pagination or
 * ScrollPage, built with Lombok's builder.
 */
package eco.archivecms.global.commodel.http;

import eco.archivecms.global.commodel.Pagination;
import eco.archivecms.global.commodel.ScrollPage;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class RestResponseBody<T> {
    private String code;
    private String message;
    private Pagination pagination;
    private T result;
    private ScrollPage scrollPage;

    /**
     * Message-only success body; the code, result and paging fields stay null.
     */
    public static RestResponseBody<String> OK() {
        return RestResponseBody.<String>builder()
                .message("OK")
                .build();
    }

    /**
     * Uses the untyped builder so any result object fits, which is why the return type is a
     * wildcard; the code stays null.
     */
    public static RestResponseBody<?> OK(Object resultData) {
        return RestResponseBody.builder()
                .message("OK")
                .result(resultData)
                .build();
    }
}
