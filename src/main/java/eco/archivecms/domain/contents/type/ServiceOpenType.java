/*
 * Visibility states stored as one-letter codes: Y for public, N for private, P for partial.
 */
package eco.archivecms.domain.contents.type;

import lombok.Getter;

@Getter
public enum ServiceOpenType {
    PUBLIC("Y"), PRIVATE("N"), PARTIAL("P");


    private final String code;

    ServiceOpenType(String code) {
        this.code = code;
    }

    /**
     * Null is rejected first; matching is case-sensitive, so "y" is unknown.
     */
    public static ServiceOpenType find(String code) {
        if (code == null) {
            return null;
        }

        for (ServiceOpenType state : values()) {
            if (state.getCode().equals(code)) return state;
        }
        return null;
    }

    public static boolean isNotValid(String code) {
        return find(code) == null;
    }
}
