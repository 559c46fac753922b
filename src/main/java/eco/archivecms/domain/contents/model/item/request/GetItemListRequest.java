package eco.archivecms.domain.contents.model.item.request;

import eco.archivecms.global.commodel.Pagination;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetItemListRequest {

    private String archiveItemName;
    private Pagination pagination;

    /** Pagination 클래스의 필드 * */
    private int currentPageNo; // 현재 페이지No
    /**
     * currentPageNo and sizePerPage stay 0 unless sent; pageSize and range have defaults.
     */
    private int sizePerPage; // 페이지당 사이즈 (한페이지에 몇개 데이터를 보여줄건지)
    private int pageSize = 10; // 페이지 사이즈 (밑에 페이지 개수를 몇개 보여줄건지)
    private int range = -1; // 리스트 범위
    private String sortField;

}
