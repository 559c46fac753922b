/*
 * Sort options for item lists, looked up either by full column name or by a one-letter alias;
 * misses return null, and the isInvalid methods turn that into a boolean.
 */
package eco.archivecms.domain.contents.type;

import lombok.Getter;

@Getter
public enum ItemSortField {
    CREATE_AT("CREATE_AT", "c"),
    ARCHIVE_ITEM_NAME("ARCHIVE_ITEM_NAME", "n"),
    VIEW_COUNT("VIEW_COUNT", "v");

    private final String field;
    private final String alias;

    ItemSortField(String field, String alias) {
        this.field = field;
        this.alias = alias;
    }

    /**
     * Case-insensitive, so "view_count" finds VIEW_COUNT; a null field matches nothing and returns
     * null.
     */
    public static ItemSortField find(String field) {
        for(ItemSortField sortField : values()) {
            if(sortField.getField().equalsIgnoreCase(field)) {
                return sortField;
            }
        }
        return null;
    }

    public static boolean isInvalidSortField(String field) {
        ItemSortField itemSortField = find(field);
        return itemSortField == null;
    }

    /**
     * Exact match on the one-letter alias, so "C" does not find CREATE_AT.
     */
    public static ItemSortField findByAlias(String alias) {
        for(ItemSortField sortField : values()) {
            if(sortField.getAlias().equals(alias)) {
                return sortField;
            }
        }
        return null;
    }

    public static boolean isInvalidSortAlias(String alias) {
        ItemSortField itemSortField = findByAlias(alias);
        return itemSortField == null;
    }
}
