/*
 * Resource categories RS01 to RS11, each listing which ResourceField entries describe an item of
 * that category. Lookup goes by type code, and isNotValid is the boolean form of that lookup.
 */
package eco.archivecms.domain.contents.type;

import static eco.archivecms.domain.contents.type.ResourceField.*;

import lombok.Getter;

@Getter
public enum ResourceType {
    BOOKS_PUBLICATIONS("RS01", new ResourceField[]{ISBN, SIZE_INFO, PAGE_INFO, ISSUE_DATE, ISSUE_PLACE, PUBLISHER, PUBLICATION_CYCLE, REFERENCE_DESCRIPTION}),
    POSTER("RS02", new ResourceField[]{PAGE_INFO, SIZE_INFO, REFERENCE_DESCRIPTION}),
    PHOTO_IMAGE("RS03", new ResourceField[]{SIZE_INFO, MAJOR_CHARACTER, PHOTOGRAPHER, FILMING_LOCATION, QUANTITY, RESOLUTION, REFERENCE_DESCRIPTION}),
    DRAWING("RS04", new ResourceField[]{SIZE_INFO, QUALITY_MATERIAL, SCORE_INFO, REFERENCE_DESCRIPTION}),
    /**
     * INTANGIBLE_CULTURE and OTHER carry null instead of an array, so getResourceFieldList returns
     * null for them and callers must check before iterating.
     */
    INTANGIBLE_CULTURE("RS05", null),
    DOCUMENT("RS06", new ResourceField[]{DOCS_NUMBER, SIZE_INFO, PAGE_INFO, REFERENCE_DESCRIPTION}),
    AUDIO_VISUAL("RS07", new ResourceField[]{DETAILED_FORM, MAJOR_CHARACTER, PHOTOGRAPHER, FILMING_LOCATION, PLAY_TIME, RESOLUTION, REFERENCE_URL, REFERENCE_DESCRIPTION}),
    PROMOTIONAL_MATERIAL("RS08", new ResourceField[]{PAGE_INFO, SIZE_INFO, REFERENCE_DESCRIPTION}),
    MAP("RS09", new ResourceField[]{SIZE_INFO, QUALITY_MATERIAL, SCORE_INFO, REFERENCE_DESCRIPTION}),
    RELIC_HISTORIC_SITE("RS10", new ResourceField[]{SIZE_INFO, QUALITY_MATERIAL, SCORE_INFO, REFERENCE_DESCRIPTION}),
    OTHER("RS11", null);

    private final String typeCode;
    /**
     * The getter returns this array itself, so changing its elements affects every caller that
     * reads the same constant.
     */
    private final ResourceField[] resourceFieldList;

    ResourceType(String typeCode, ResourceField[] resourceFieldList) {
        this.typeCode = typeCode;
        this.resourceFieldList = resourceFieldList;
    }

    /**
     * Case-insensitive, so "rs03" finds PHOTO_IMAGE; equalsIgnoreCase(null) is false, so a null
     * code returns null.
     */
    public static ResourceType find(String code) {
        for (ResourceType type : values()) {
            if (type.getTypeCode().equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }

    /**
     * True for null and for any code outside RS01 to RS11.
     */
    public static boolean isNotValid(String code) {
        return find(code) == null;
    }
}
