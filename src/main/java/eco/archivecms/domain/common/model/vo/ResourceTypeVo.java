/*
 * Mutable holder for a resource type's code, name and description, with Lombok accessors.
 */
package eco.archivecms.domain.common.model.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ResourceTypeVo {

    private String rsTypeCode;

    private String rsTypeName;

    private String rsDescriptName;

}
