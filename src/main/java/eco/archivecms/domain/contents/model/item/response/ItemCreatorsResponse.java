/*
 * Extends the creator value object with a location name, exposed through Lombok-generated getters
 * and setters.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemCreatorsVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemCreatorsResponse extends ItemCreatorsVo {
    private String creatorLocationName;
}
