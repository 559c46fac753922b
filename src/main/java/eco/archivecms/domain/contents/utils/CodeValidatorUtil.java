package eco.archivecms.domain.contents.utils;

import eco.archivecms.domain.contents.type.IdentifyPrefix;

import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class CodeValidatorUtil {
    /** A known prefix followed by the eight digits getNextArchiveIdentifyCode pads to, e.g. IT00000001. */
    private static final Pattern IDENTIFY_CODE = Pattern.compile(Arrays.stream(IdentifyPrefix.values())
            .map(IdentifyPrefix::getPrefix)
            .collect(Collectors.joining("|", "(", ")\\d{8}")));

    private CodeValidatorUtil() {
    }

    /**
     * True unless the code is a known prefix followed by exactly eight digits; null is not valid.
     */
    public static boolean isNotValidIdentifyCode(String code) {
        return code == null || !IDENTIFY_CODE.matcher(code).matches();
    }
}
