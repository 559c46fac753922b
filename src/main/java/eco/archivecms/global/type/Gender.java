/*
 * Maps single-letter gender codes to constants, with a case-insensitive lookup.
 */
package eco.archivecms.global.type;

import lombok.Getter;

@Getter
public enum Gender {

    MAIL("M"),
    FE_MAIL("F");

    private final String value;

    Gender(String code) { value = code; }

    public String value() { return value; }

    /**
     * A null or blank code gives null. Matching does not trim, so " M" finds nothing, while "f"
     * finds FE_MAIL.
     */
    public static Gender find(String code) {
        for (Gender gender : values()) {
            if(code == null || code.trim().isEmpty()) {
                return null;
            }

            if (gender.value().equalsIgnoreCase(code)) {
                return gender;
            }
        }

        return null;
    }

}
