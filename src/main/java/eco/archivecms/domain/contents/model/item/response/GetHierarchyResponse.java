/*
 * Tree node for a hierarchy response, mapped from a HierarchyVo; children holds further nodes of
 * the same type, so a whole tree serializes as one nested structure.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.HierarchyVo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class GetHierarchyResponse {

    private String code;
    private String name;
    private String type;
    private String parentCode;
    private int itemCount;
    /**
     * of never sets this, so a node built there has a null list until one is assigned through the
     * setter or builder.
     */
    private List<GetHierarchyResponse> children;

    /**
     * Copies only the flat VO fields; the link to a parent is carried by parentCode, not by
     * nesting.
     */
    public static GetHierarchyResponse of(HierarchyVo hierarchyVo) {
        return GetHierarchyResponse.builder()
                .code(hierarchyVo.getCode())
                .name(hierarchyVo.getName())
                .type(hierarchyVo.getType())
                .parentCode(hierarchyVo.getParentCode())
                .itemCount(hierarchyVo.getItemCount())
                .build();
    }

}
