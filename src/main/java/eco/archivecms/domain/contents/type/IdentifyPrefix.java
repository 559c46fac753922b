package eco.archivecms.domain.contents.type;

import lombok.Getter;

/**
 * Prefixes of the archive identification codes: a prefix followed by eight digits, e.g.
 * IT00000001.
 */
@Getter
public enum IdentifyPrefix {
    COLLECTION("CL"),
    SERIES("SR"),
    FILE("FL"),
    ITEM("IT");

    private final String prefix;

    IdentifyPrefix(String prefix) {
        this.prefix = prefix;
    }
}
