/*
 * Request type adding nothing to ItemCreatorsVo; it only inherits its fields.
 */
package eco.archivecms.domain.contents.model.item.request;

import eco.archivecms.domain.contents.model.item.vo.ItemCreatorsVo;

public class ItemCreatorsRequest extends ItemCreatorsVo {

}
