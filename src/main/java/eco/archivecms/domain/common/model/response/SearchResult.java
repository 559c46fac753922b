/*
 * Wraps one page of search rows with the total row and page counts.
 */
package eco.archivecms.domain.common.model.response;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class SearchResult {
    List<SearchResponse> items;
    int totalCount;
    int totalPage;
}
