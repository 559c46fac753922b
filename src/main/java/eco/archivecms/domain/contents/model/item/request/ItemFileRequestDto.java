/*
 * Holds combo codes, a keyword and paging inputs, then builds a Pagination from them and a total.
 */
package eco.archivecms.domain.contents.model.item.request;

import eco.archivecms.global.commodel.Pagination;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemFileRequestDto {

    // 콤보박스를 위한
    private String collectionCode;
    private String seriesCode;

    //페이지네이션을 위한 객체
    private String fileCode;
    private int page;
    private int sizePerPage;
    private int pageSize;
    /**
     * Being final, it gets no Lombok setter, so every Pagination receives -1.
     */
    private final int range=-1;

    private Pagination pagination;

    //검색용 입니다
    private String keyword;

    /**
     * Set page fields first; each call replaces the stored Pagination.
     */
    public void setPaginationInfo(int total) {
        Pagination pagination = new Pagination();
        pagination.setPageInfo(this.page, this.sizePerPage, this.range, this.pageSize, total);
        this.pagination = pagination;
    }
}
