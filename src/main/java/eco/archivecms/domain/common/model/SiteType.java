/*
 * Lists the two site types with their short codes. find maps a code back to its constant by exact,
 * case-sensitive match and returns null when none matches.
 */
package eco.archivecms.domain.common.model;

import lombok.Getter;

@Getter
public enum SiteType {
    LIBRARY_ARCHIVE("LB"),
    RECORD_SHARING_CENTER("AC");

    private final String code;

    SiteType(String code) {
        this.code = code;
    }

    public static SiteType find(String code) {
        for (SiteType siteType : SiteType.values()) {
            if (siteType.getCode().equals(code)) {
                return siteType;
            }
        }

        return null;
    }

    public static boolean isNotValidSiteType(String siteType) {
        return find(siteType) == null;
    }
}
