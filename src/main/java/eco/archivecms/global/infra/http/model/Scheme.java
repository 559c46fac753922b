package eco.archivecms.global.infra.http.model;

public enum Scheme {
    HTTP,
    HTTPS;

    /**
     * Case-insensitive; null or an unknown scheme gives null.
     */
    public static Scheme of(String scheme) {
        for (Scheme value : values()) {
            if (value.name().equalsIgnoreCase(scheme)) {
                return value;
            }
        }
        return null;
    }
}
