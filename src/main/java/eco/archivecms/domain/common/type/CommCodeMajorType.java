/*
 * Maps each major common-code category to its fixed code string. find scans the constants in
 * declaration order and returns null when no code matches, and isExist only reports whether find
 * found one.
 */
package eco.archivecms.domain.common.type;

import lombok.Getter;

@Getter
public enum CommCodeMajorType {
    TOPIC("C01"),
    COPYRIGHT("C02"),
    CREATORS("C03"),
    MEDIA_TYPE("C04"),
    LANGUAGE("C05"),
    ACQUISITION_TYPE("C06");

    private final String code;

    CommCodeMajorType(String code) {
        this.code = code;
    }

    public static CommCodeMajorType find(String code) {
        for (CommCodeMajorType type : values()) {
            if(type.getCode().equals(code))
                return type;
        }
        return null;
    }

    public static boolean isExist(String code) {
        return find(code) != null;
    }

}
