/*
 * Paging container for Alpas holding results, whose defaults are page 1 with 10 items per page.
 */
package eco.archivecms.domain.common.model.response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlpasHaveBookResponse {

    private int totalCount = 0; 	// 총개수
    private int totalPage = 0; 		// 총페이지수
    private int sizePerPage = 10; 	// 페이지당 수
    private int currentPage = 1; 	// 현재 페이지번호

    private List<AlpasHaveBook> searchList; // 도서리스트
    
}
