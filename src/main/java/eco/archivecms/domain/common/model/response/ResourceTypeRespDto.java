/*
 * Content type response that adds nothing to the fields inherited from ResourceTypeVo.
 */
package eco.archivecms.domain.common.model.response;

import eco.archivecms.domain.common.model.vo.ResourceTypeVo;

public class ResourceTypeRespDto extends ResourceTypeVo {
}
