/*
 * Item-related error cases, each pairing an HTTP status, a short code string and a Korean user
 * message. Lombok generates getters for all three, which ItemException uses to build its message
 * while keeping the constant itself.
 */
package eco.archivecms.global.error;

import lombok.Getter;

import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;

@Getter
public enum ItemErrorCode {

    TEST(HttpStatus.INTERNAL_SERVER_ERROR, "T001", "business exception test"),

    E500_INTERNAL_SERVER_ERROR(HttpStatus.INTERNAL_SERVER_ERROR, "ISE000","서버 내부 오류입니다."),
    E400_BAD_REQUEST(HttpStatus.BAD_REQUEST, "BR000", "잘못된 요청입니다."),

    // 아이템 조회 예외
    NOT_FOUND_ITEM(HttpStatus.NOT_FOUND, "IT000", "존재하지 않는 아이템 입니다."),
    NOT_FOUND_ITEMS(HttpStatus.NOT_FOUND, "IT001", "존재하지 않는 아이템이 포함되어 있습니다."),
    ALREADY_DELETED_ITEMS(HttpStatus.NOT_FOUND, "IT002", "이미 삭제된 아이템이 포함되어 있습니다."),

    // 아이템 삭제 예외
    HIERARCHY_LINKED_ITEMS(HttpStatus.NOT_FOUND, "IT003", "계층 연결된 아이템이 포함되어 있습니다."),

    // 아이템 추가 예외
    ALREADY_MAPPED_FILE_CODE(HttpStatus.BAD_REQUEST, "IT004", "이미 연결된 상위 계층입니다."),
    /**
     * The lone semicolon closes the constant list, so new constants go above it, each ending with
     * a comma.
     */
    ;

    private final HttpStatusCode statusCode;
    private final String code;
    private final String message;

    ItemErrorCode(HttpStatusCode statusCode, String code, String message) {
        this.statusCode = statusCode;
        this.code = code;
        this.message = message;
    }
}
