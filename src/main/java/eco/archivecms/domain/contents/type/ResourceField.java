/*
 * Names of optional resource detail fields, each with its camelCase key and Korean display label;
 * ResourceType groups these into per-type field sets.
 */
package eco.archivecms.domain.contents.type;

import lombok.Getter;

@Getter
public enum ResourceField {
    ISBN("isbn", "ISBN"),
    DOCS_NUMBER("docsNumber", "문서번호"),
    SIZE_INFO("sizeInfo", "크기"),
    QUALITY_MATERIAL("qualityMaterial", "재질"),
    SCORE_INFO("scoreInfo", "점수"),
    PAGE_INFO("pageInfo", "쪽수"),
    ISSUE_DATE("issueDate", "발행일자"),
    ISSUE_PLACE("issuePlace", "발행지"),
    PUBLISHER("publisher", "출판사"),
    PUBLICATION_CYCLE("publicationCycle", "출판주기"),
    DETAILED_FORM("detailedForm", "세부형태"),
    MAJOR_CHARACTER("majorCharacter", "주요인물"),
    PHOTOGRAPHER("photographer", "촬영자"),
    FILMING_LOCATION("filmingLocation", "촬영장소"),
    QUANTITY("quantity", "수량"),
    PLAY_TIME("playTime", "재생시간"),
    RESOLUTION("resolution", "해상도"),
    REFERENCE_URL("referenceUrl", "URL"),
    REFERENCE_DESCRIPTION("referenceDescription", "비고");

    private final String fieldName;
    private final String fieldKorName;

    ResourceField(String fieldName, String fieldKorName) {
        this.fieldName = fieldName;
        this.fieldKorName = fieldKorName;
    }

    /**
     * Null is answered before the loop, so it returns null rather than throwing. Matching is exact
     * and case-sensitive: "docsNumber" finds DOCS_NUMBER, but "ISBN" finds nothing because the key
     * is "isbn".
     */
    public static ResourceField find(String fieldName) {
        if (fieldName == null) {
            return null;
        }

        for (ResourceField field : values()) {
            if (field.getFieldName().equals(fieldName)) {
                return field;
            }
        }
        return null;
    }
}
