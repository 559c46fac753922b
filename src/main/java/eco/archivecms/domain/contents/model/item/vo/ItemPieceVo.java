package eco.archivecms.domain.contents.model.item.vo;

import java.util.Date;

import lombok.Data;

/**
 * <b>Item Piece VO</b>
 * 
 * <p>
 * 아이템 조각(파일) 조회 시 사용하는 값 객체입니다.
 * </p>
 */
@Data
public class ItemPieceVo {
    /**
     * Boxed types, so idx, fileOrder and fileSize can hold null, unlike primitives.
     */
    private Long idx;
    private String archiveItemCode;
    private Integer fileOrder;
    private Long fileSize;
    private String fileOriginalName;
    private String saveUuid;
    private String fileExt;
    private String mimeType;
    private Date dbCreateDate;
    private String serviceOpenYn;
}
