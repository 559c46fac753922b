package eco.archivecms.domain.contents.model.category;

/**
 * 카테고리 타입을 정의하는 열거형
 */
public enum CateGoryType {
    /**
     * Ordered from broadest to narrowest: a collection holds series, and a series holds files.
     */
    COLLECTION,
    SERIES,
    FILE
}
