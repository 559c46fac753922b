/*
 * Extends ItemStorageLocationVo with one settable field, originLocationDetailName, through
 * Lombok-generated accessors.
 */
package eco.archivecms.domain.contents.model.item.request;

import eco.archivecms.domain.contents.model.item.vo.ItemStorageLocationVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemStorageLocationRequest extends ItemStorageLocationVo {

    private String originLocationDetailName;
}
