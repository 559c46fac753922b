/*
 * Subclass of the describe-element value object that adds no members of its own.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemDescribeElementVo;

public class ItemDescribeElementResponse extends ItemDescribeElementVo {
}
