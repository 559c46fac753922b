package eco.archivecms.domain.contents.model.item.request;

import eco.archivecms.global.commodel.Pagination;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemSearchRequest {

  private String archiveItemName;
  private String archiveDec;
  private String includeDecYn;
  private String sortField; // eq)arch_item_cd asc
  private String keyword;

  /** combo comp **/
  private String collectionCode;
  private String seriesCode;
  private String fileCode;
  private String categorySearchYn;

  private Pagination pagination;

  /** Pagination 클래스의 필드 * */
  private int page = 1;
  private int currentPageNo = 1; // 현재 페이지No
  private int sizePerPage = 20; // 페이지당 사이즈 (한페이지에 몇개 데이터를 보여줄건지)
  private int pageSize = 10; // 페이지 사이즈
  private int range = -1; // 리스트 범위
}
