/*
 * Builds an immutable view of an item's code, name and thumbnail image path from either of two
 * item value objects. Both static factories compute the path the same way and pass it to the
 * private constructor, which is the only way to create an instance.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemFileVo;
import eco.archivecms.domain.contents.model.item.vo.ItemSimpleVo;
import eco.archivecms.global.utils.object.EcoStringUtil;

import lombok.Getter;

@Getter
public class ItemFileResponseDto {
    private final String imageUrl;
    private final String itemCode;
    private final String itemName;

    public static ItemFileResponseDto of(ItemFileVo vo){
        String imgUrl = null;
        // The path is set only when EcoStringUtil finds neither the uuid nor the extension empty;
        // otherwise imageUrl stays null.
        if(!EcoStringUtil.isEmpty(vo.uuid()) && !EcoStringUtil.isEmpty(vo.ext())){
            imgUrl = vo.uuid()+"."+vo.ext();
            // Example: uuid "abc" and ext "png" give "/upload/image/th/abc.png".
            imgUrl = "/upload/image/th/"+imgUrl;
        }
        return new ItemFileResponseDto(
                imgUrl
                ,vo.code()
                ,vo.name());
    }


    /**
     * Same path rule as the ItemFileVo factory, but read through the getters of ItemSimpleVo.
     */
    public static ItemFileResponseDto of(ItemSimpleVo vo){
        String imgUrl = null;
        if(!EcoStringUtil.isEmpty(vo.getUuid()) && !EcoStringUtil.isEmpty(vo.getExt())){
            imgUrl = vo.getUuid()+"."+vo.getExt();
            imgUrl = "/upload/image/th/"+imgUrl;
        }
        return new ItemFileResponseDto(
                imgUrl
                ,vo.getCode()
                ,vo.getName());
    }
    private ItemFileResponseDto(String imageUrl, String itemCode, String itemName) {
        this.imageUrl = imageUrl;
        this.itemCode = itemCode;
        this.itemName = itemName;
    }
}
