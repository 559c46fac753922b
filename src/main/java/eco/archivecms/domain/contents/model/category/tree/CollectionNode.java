/*
 * Top tree level with a collection's summed content count and its series; the all-args constructor
 * replaces the default empty list with whatever is passed.
 */
package eco.archivecms.domain.contents.model.category.tree;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CollectionNode {
    private String collectionCode;

    private String collectionName;

    private int contentCount;

    private List<SeriesNode> seriesList = new ArrayList<>();
}
