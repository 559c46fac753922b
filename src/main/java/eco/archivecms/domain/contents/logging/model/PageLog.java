/*
 * Immutable page-view record with an item code and name, made through the nested Builder: the code
 * is fixed by the Builder's constructor, and the name stays null unless itemName is called.
 */
package eco.archivecms.domain.contents.logging.model;

import lombok.Getter;

/**
 * 페이지 기록 로그
 *
 */
@Getter
public class PageLog {

    private final String itemCode;
    private final String itemName;

    public PageLog(final Builder builder) {
        this.itemCode = builder.itemCode;
        this.itemName = builder.itemName;

    }

    public static class Builder {

        private final String itemCode;
        private String itemName;

        public Builder(final String itemCode) {
            this.itemCode = itemCode;
        }

        public Builder itemName(final String itemName) {
            this.itemName = itemName;
            return this;
        }

        /**
         * Each call creates a new PageLog from the Builder's current values, so one Builder can
         * produce several.
         */
        public PageLog build() {
            return new PageLog(this);
        }
    }
}
