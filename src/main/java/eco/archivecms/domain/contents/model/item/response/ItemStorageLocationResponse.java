/*
 * Storage-location response that adds a creator location name to the fields inherited from
 * ItemStorageLocationVo.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemStorageLocationVo;

import lombok.Getter;
import lombok.Setter;

/**
 * 소장정보 Response.
 */
@Getter
@Setter
public class ItemStorageLocationResponse extends ItemStorageLocationVo {

    private String creatorLocationName;
}
