/*
 * Builds the response for one content type. It takes the code, name and description from a
 * ResourceTypeRespDto and the field names from a ResourceType. The type fields come from the
 * shared ResourceTypeVo parent, and each field is wrapped in the nested ResourceFiledRespDto.
 */
package eco.archivecms.domain.common.model.response;

import eco.archivecms.domain.common.model.vo.ResourceTypeVo;
import eco.archivecms.domain.contents.type.ResourceField;
import eco.archivecms.domain.contents.type.ResourceType;

import java.util.ArrayList;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Setter
@Getter
public class ResourceFiledInfoRespDto extends ResourceTypeVo {

    String resourceFieldValue;
    
    ArrayList<ResourceFiledRespDto> resourceFieldList;
    
    /**
     * Lombok's NonNull makes either argument being null throw a NullPointerException before any
     * copying starts.
     */
    public static ResourceFiledInfoRespDto of(@NonNull final ResourceTypeRespDto typeInfo, @NonNull final ResourceType resourceType) {
        // dto alloc.
        ResourceFiledInfoRespDto resourceFiledInfoRespDto = new ResourceFiledInfoRespDto();
        resourceFiledInfoRespDto.setRsTypeCode(typeInfo.getRsTypeCode());       // 콘텐츠타입코드
        resourceFiledInfoRespDto.setRsTypeName(typeInfo.getRsTypeName());       // 콘텐츠타입명 
        resourceFiledInfoRespDto.setRsDescriptName(typeInfo.getRsDescriptName());   // 콘텐츠타입설명 
        
        // 리소스 필드 리스트
        ArrayList<ResourceFiledRespDto> resourceFieldList = new ArrayList<>();
        // When the type has no field list, the result gets null instead of an empty list. Callers
        // can then tell a type with no list apart from one with zero fields.
        if(resourceType.getResourceFieldList() != null) {
        	for(ResourceField field : resourceType.getResourceFieldList()) {
                // Only the field name and its Korean name are copied into each entry, in the same
                // order as the source list.
                ResourceFiledRespDto resourceFiledRespDto = new ResourceFiledRespDto();
                resourceFiledRespDto.setFieldName(field.getFieldName());    //필드명
                resourceFiledRespDto.setFieldKorName(field.getFieldKorName());  //필드한국명
                
                resourceFieldList.add(resourceFiledRespDto);
            }
        }else {
        	resourceFieldList = null;
        }
        
        resourceFiledInfoRespDto.setResourceFieldList(resourceFieldList);
        
        return resourceFiledInfoRespDto;
    }
    
    
    /** 리소스 필드 Response */
    public static class ResourceFiledRespDto {

        @Setter
        @Getter
        private String fieldName;

        @Setter
        @Getter
        private String fieldKorName;
    }

}
