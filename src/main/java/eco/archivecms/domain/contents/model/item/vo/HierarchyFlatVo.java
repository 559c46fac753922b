package eco.archivecms.domain.contents.model.item.vo;

import lombok.Getter;
import lombok.Setter;

// 컬렉션/시리즈/파일 계층을 평탄화해서 받는 VO
@Getter
@Setter
public class HierarchyFlatVo {
    // 컬렉션
    private String collectionCode;
    /**
     * Each row carries all three levels together, and itemCount belongs to that row.
     */
    private String collectionName;
    // 시리즈
    private String seriesCode;
    private String seriesName;
    // 파일
    private String fileCode;
    private String fileName;

    // 아이템 개수
    private int itemCount;
}
