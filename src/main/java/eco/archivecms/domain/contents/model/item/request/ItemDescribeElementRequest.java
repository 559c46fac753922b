/*
 * Request type reusing ItemDescribeElementVo unchanged, with no added fields or behaviour.
 */
package eco.archivecms.domain.contents.model.item.request;

import eco.archivecms.domain.contents.model.item.vo.ItemDescribeElementVo;

public class ItemDescribeElementRequest extends ItemDescribeElementVo {

}
