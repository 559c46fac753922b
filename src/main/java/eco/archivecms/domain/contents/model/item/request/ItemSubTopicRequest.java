/*
 * Request type reusing ItemSubTopicVo unchanged, adding no fields or behaviour.
 */
package eco.archivecms.domain.contents.model.item.request;

import eco.archivecms.domain.contents.model.item.vo.ItemSubTopicVo;

public class ItemSubTopicRequest extends ItemSubTopicVo {

}
