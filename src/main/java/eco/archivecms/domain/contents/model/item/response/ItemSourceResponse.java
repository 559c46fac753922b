package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemSourceVo;

/**
 * 출처 정보 Response.
 */
public class ItemSourceResponse extends ItemSourceVo {
}
