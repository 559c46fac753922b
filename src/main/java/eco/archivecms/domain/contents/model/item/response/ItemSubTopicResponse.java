package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemSubTopicVo;

/**
 * 주제명 Response.
 */
public class ItemSubTopicResponse extends ItemSubTopicVo {
}
