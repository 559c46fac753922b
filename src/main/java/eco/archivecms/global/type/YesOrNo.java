/*
 * Maps Y and N codes to constants.
 */
package eco.archivecms.global.type;

public enum YesOrNo {

    YES("Y"),
    NO("N");

    private final String value;

    YesOrNo(String code) { value = code; }

    public String value() { return value; }

    /**
     * Case-insensitive, so "y" gives YES; null or any other code gives null.
     */
    public static YesOrNo find(String code) {
        for (YesOrNo yesOrNo : values()) {
            if (yesOrNo.value().equalsIgnoreCase(code)) {
                return yesOrNo;
            }
        }

        return null;
    }

}
