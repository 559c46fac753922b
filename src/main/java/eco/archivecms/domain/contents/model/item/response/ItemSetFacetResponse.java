/*
 * Facet tree node with a code, name and count; addChild creates the child list when first needed,
 * and findChildByCode lets callers reuse an existing child before adding a new one.
 */
package eco.archivecms.domain.contents.model.item.response;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemSetFacetResponse {
    private String code;
    private String name;
    private String naviNameKor;
    private int count;
    private List<ItemSetFacetResponse> children; // 계층 구조를 위한 자식 목록

    public ItemSetFacetResponse(String code, String name, int count, List<ItemSetFacetResponse> children) {
        this.code = code;
        this.name = name;
        this.count = count;
        this.children = children;
    }

    public void addChild(ItemSetFacetResponse child) {
        if (this.children == null) {
            this.children = new ArrayList<>();
        }
        this.children.add(child);
    }

    /**
     * Returns the first child whose code matches, or null when there is none; a child with a null
     * code throws.
     */
    public ItemSetFacetResponse findChildByCode(String code) {
        if (this.children == null) {
            return null;
        }
        return this.children.stream()
                .filter(child -> child.getCode().equals(code))
                .findFirst()
                .orElse(null);
    }
}
