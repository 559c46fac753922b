package eco.archivecms.domain.contents.model.item.vo;

import lombok.Data;

@Data
public class ItemSubTopicVo {
    private String archiveItemCode;	// 소장품 코드
    private String subTopic;		// 하위 주제
}
