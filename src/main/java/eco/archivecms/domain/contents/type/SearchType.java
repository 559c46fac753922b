/*
 * Holder for two enums that turn short request codes into a sort column and a sort direction. Both
 * lookups are exact and case-sensitive, and both enums can list their accepted codes as a
 * space-separated string for messages.
 */
package eco.archivecms.domain.contents.type;

import lombok.Getter;

public class SearchType {

    @Getter
    public enum SortField {
        CREATE_AT("ca", "CREATE_AT"),
        /**
         * The column name here is "ITEM_NAME", not the "ARCHIVE_ITEM_NAME" used by ItemSortField.
         */
        ARCHIVE_ITEM_NAME("an", "ITEM_NAME");

        private final String code;
        private final String field;

        SortField(String code, String field) {
            this.code = code;
            this.field = field;
        }

        /**
         * Returns null for an unknown or null code.
         */
        public static SortField find(String code) {
            for (SortField type : values()) {
                if (type.getCode().equals(code)) return type;
            }
            return null;
        }

        /**
         * An instance method, so it needs a constant to be called on, but the result depends only
         * on the argument.
         */
        public boolean isNotValidField(String code) {
            return find(code) == null;
        }

        /**
         * Each code is followed by a space, and trim drops the last one, giving "ca an".
         */
        public static String availableFields() {
            StringBuilder sb = new StringBuilder();
            for (SortField type : values()) {
                sb.append(type.getCode()).append(" ");
            }
            return sb.toString().trim();
        }
    }

    @Getter
    public enum OrderType {
        ASC("as"),
        DESC("de");

        private final String code;

        OrderType(String code) {
            this.code = code;
        }

        public static OrderType find(String code) {
            for (OrderType type : values()) {
                if (type.getCode().equals(code)) return type;
            }
            return null;
        }

        /**
         * Builds "as de" the same way as availableFields.
         */
        public static String availableTypes() {
            StringBuilder sb = new StringBuilder();
            for (OrderType type : values()) {
                sb.append(type.getCode()).append(" ");
            }
            return sb.toString().trim();
        }

        /**
         * Like isNotValidField, the receiver constant plays no part in the result.
         */
        public boolean isNotValidType(String code) {
            return find(code) == null;
        }
    }
}
