package eco.archivecms.domain.contents.model.item.vo;

import lombok.Builder;
import lombok.Getter;

/**
 * Built only through the builder and read-only afterward; unset fields are null.
 */
@Builder
@Getter
public class ResourceTypesVo {
    private String rsTypeCode; // 자원 유형 코드
    private String rsTypeName; // 자원 유형 명
}
