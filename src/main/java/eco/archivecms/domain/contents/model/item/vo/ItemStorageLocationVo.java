package eco.archivecms.domain.contents.model.item.vo;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Data
public class ItemStorageLocationVo {
    private String archiveItemCode; // 소장품 코드
    private String storageLocationCode; // 보관처 코드
    private String originLocationDetailName; // 생산지 상세명
}
