package eco.archivecms.domain.common.model.request;

import eco.archivecms.global.commodel.Pagination;

import lombok.Getter;
import lombok.Setter;

/**
 * @Class Name : PageRequest
 * @Description : 페이징 요청 정보
 *
 */
@Getter
@Setter
public class PageRequest {
    /**
     * 페이지네이션 VO
     */
    private Pagination pagination;

    /**
     * 현재 페이지 번호
     */
    private int currentPageNo;

    /**
     * 한 페이지에 몇개를 조회할 것인가
     */
    private int sizePerPage;

    /**
     * 한 페이지에 표시할 페이지 크기(10개 혹은 기본값 등)
     */
    private int pageSize = 10;

    /**
     * 한 페이지에 표시할 페이지 번호 개수
     */
    private int range = -1;

    /**
     * 정렬할 필드
     */
    private String order;

    /**
     * 정렬 방향 (ASC, DESC)
     */
    private String orderType;
}
