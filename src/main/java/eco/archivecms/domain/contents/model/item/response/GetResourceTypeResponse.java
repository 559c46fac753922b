/*
 * Resource type entry holding rsTypeCode and rsTypeName, copied unchanged from a ResourceTypesVo
 * by of.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ResourceTypesVo;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class GetResourceTypeResponse {

    private String rsTypeCode;
    private String rsTypeName;

    /**
     * A null vo fails with NullPointerException at the first getter call.
     */
    public static GetResourceTypeResponse of(ResourceTypesVo vo){
        return GetResourceTypeResponse.builder()
                .rsTypeCode(vo.getRsTypeCode())
                .rsTypeName(vo.getRsTypeName())
                .build();
    }
}
