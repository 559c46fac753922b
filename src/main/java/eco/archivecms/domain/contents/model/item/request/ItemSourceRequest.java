/*
 * Request type reusing ItemSourceVo unchanged, adding no fields or behaviour.
 */
package eco.archivecms.domain.contents.model.item.request;

import eco.archivecms.domain.contents.model.item.vo.ItemSourceVo;

public class ItemSourceRequest extends ItemSourceVo {

}
