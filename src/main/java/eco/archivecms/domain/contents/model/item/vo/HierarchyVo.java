/*
 * Getter-only hierarchy node, linked upward by parentCode, with a type and item count.
 */
package eco.archivecms.domain.contents.model.item.vo;

import lombok.Getter;

@Getter
public class HierarchyVo {
    private String code;
    private String name;
    private String type;
    private String parentCode;
    
    private int itemCount;
}
