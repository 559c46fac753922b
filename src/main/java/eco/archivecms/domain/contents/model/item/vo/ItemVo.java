package eco.archivecms.domain.contents.model.item.vo;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * An archive item row as the item mappers fill it; ItemResponse adds the display names.
 */
@Getter
@Setter
public class ItemVo {
    private String archiveItemCode; // 기록물 코드
    private String archiveItemName; // 기록물명
    private String thumbnailFileUuid; // 썸네일 UUID
    private String thumbnailFileExt; // 썸네일 확장자
    private String thumbnailFileName; // 썸네일 원본 파일명
    private Date dbCreateDate; // 등록일
    private Date createAt; // 생성일
    private Date archiveCreateAt; // 생산일
    private String shortContent; // 설명 요약
    private String archiveSourceNames; // 출처명 (#eco1# 구분)
    private String rsDescriptName; // 자원유형 설명
    private long itemViewCount; // 조회수
    private String creatorDetailName; // 생산자 상세명
    private String originLocationDetailName; // 생산지 상세명
    private String originalProvideYn; // 원본 제공 여부
    private String originalUrl; // 원본 URL
}
