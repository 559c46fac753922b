package eco.archivecms.domain.contents.utils;

import eco.archivecms.domain.contents.type.IdentifyPrefix;

public class CodeValidatorUtil {
    /** Digits after the prefix, as getNextArchiveIdentifyCode pads them. */
    public static final int IDENTIFY_CODE_DIGITS = 8;

    private CodeValidatorUtil() {
    }

    /**
     * True unless the code is a known prefix followed by exactly eight digits; null is not valid.
     */
    public static boolean isNotValidIdentifyCode(String code) {
        if (code == null) {
            return true;
        }
        for (IdentifyPrefix prefix : IdentifyPrefix.values()) {
            if (code.matches(prefix.getPrefix() + "\\d{" + IDENTIFY_CODE_DIGITS + "}")) {
                return false;
            }
        }
        return true;
    }
}
