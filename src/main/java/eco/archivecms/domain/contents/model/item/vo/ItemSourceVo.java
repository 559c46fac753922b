package eco.archivecms.domain.contents.model.item.vo;

import lombok.Getter;
import lombok.Setter;

/**
 * Getters and setters only, so equality stays by identity, not by field values.
 */
@Getter
@Setter
public class ItemSourceVo {
    private String archiveItemCode; // 소장품 코드
    private String itemSourceName; // 출처_정보
    private String itemSourceUrl; // 출처 홈페이지 URL_정보
}
