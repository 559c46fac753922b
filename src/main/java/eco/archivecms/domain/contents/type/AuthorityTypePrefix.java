/*
 * Maps the two-letter prefixes of authority codes to their types and Korean labels. Unknown codes
 * either yield null or throw BusinessException, depending on the method.
 */
package eco.archivecms.domain.contents.type;

import eco.archivecms.global.exception.BusinessException;

import lombok.Getter;
import lombok.NonNull;

@Getter
public enum AuthorityTypePrefix {
    NAME("NM", "이름"),
    SPACE("SP", "공간"),
    EVENT("EV", "사건"),
    TIME("TI", "시대");

    private final String prefix;
    private final String description;

    AuthorityTypePrefix(String prefix, String description) {
        this.prefix = prefix;
        this.description = description;
    }

    /**
     * Upper-cases the input before comparing, so "sp" finds SPACE; an unknown code returns null,
     * and a null code throws NullPointerException.
     */
    public static AuthorityTypePrefix find(String code) {
        for (AuthorityTypePrefix prefix : values()) {
            if (prefix.getPrefix().equals(code.toUpperCase())) {
                return prefix;
            }
        }
        return null;
    }

    public static String findDescription(String code) {
        for (AuthorityTypePrefix prefix : values()) {
            if (prefix.getPrefix().equals(code.toUpperCase())) {
                return prefix.getDescription();
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match, unlike find, so "nm" gives false.
     */
    public static boolean isNameType(String code) {
        return NAME.getPrefix().equals(code);
    }

    /**
     * "NA" is not a constant here, so it is checked before the known/unknown result: "NA" gives
     * true, any known prefix gives false, and anything else throws.
     */
    public static boolean isAliasType(String code) {
        boolean isUnknown = find(code) == null;

        if (code.equals("NA")) {
            return true;
        }
        if (!isUnknown) {
            return false;
        }

        throw new BusinessException("존재하지 않은 전거 타입 코드 입니다.");
    }

    /**
     * Returns nothing; it only throws when find cannot resolve the code.
     */
    public static void isNotValid(String code) {
        boolean isUnknown = find(code) == null;

        if (isUnknown) {
            throw new BusinessException("존재하지 않은 전거 타입 코드 입니다.");
        }
    }

    /**
     * Shorter than two characters throws StringIndexOutOfBoundsException.
     */
    public static String getCodePrefix(String code) {
        return code.substring(0, 2);
    }

    /**
     * For example "EV0031" becomes "EV" and resolves to EVENT; a one-character code returns null
     * instead of throwing.
     */
    public static AuthorityTypePrefix findPrefixByFullCode(@NonNull String code) {
        if (code.length() < 2) {
            return null;
        }

        String prefixCode = code.substring(0, 2);
        return find(prefixCode);
    }
}
