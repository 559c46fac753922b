/*
 * Leaf tree node holding one file's code, name and its own content count.
 */
package eco.archivecms.domain.contents.model.category.tree;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FileNode {
    private String fileCode;

    private String fileName;

    private int contentCount;
}
