/*
 * Mutable search parameters for SearchMapper's count and item queries: keywords, sort field and
 * direction, page, page size and a Pagination.
 */
package eco.archivecms.domain.common.model.request;

import eco.archivecms.global.commodel.Pagination;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SearchRequest {
    private String keyword;
    private String withInKeyword;
    private String sortField;
    private String orderType;
    private int page;
    private int sizePerPage;
    Pagination pagination;
}
