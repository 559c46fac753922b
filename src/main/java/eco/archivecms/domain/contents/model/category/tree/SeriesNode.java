/*
 * Middle tree level with a series' summed content count and its file nodes; the default empty list
 * is kept only by the no-args constructor.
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
public class SeriesNode {
    private String seriesCode;

    private String seriesName;

    private int contentCount;

    private List<FileNode> files = new ArrayList<>();
}
