/*
 * Shared int length limits for item fields and description fields. Interface fields are implicitly
 * public static final, so implementers and callers read them as constants.
 */
package eco.archivecms.domain.contents.model.item;

public interface ItemDBMaxConst {

    // 1. DB 필드 최대 길이 정의
    int ITEM_NAME_MAX = 200;
    int ITEM_SUBTOPIC_NAME_MAX = 200;
    int ITEM_LOCATION_NAME_MAX = 200;
    int ITEM_CREATORS_DB_MAX = 200;
    int ITEM_ORIGINAL_STORAGE_MAX = 200;

    // 2. 디스크립션 관련 최대 길이
    int ITEM_SOURCE_NAME_MAX = 100;
    int ITEM_SOURCE_URL_MAX = 300;
    int ITEM_DESCRIBE_ELEMENT_COMMON_MAX = 100;
    int ITEM_DESCRIBE_ELEMENT_URL_MAX = 300;
    int ITEM_DESCRIBE_ELEMENT_REMARK_MAX = 300;
    int ITEM_KEYWORD_MAX = 50;
}
