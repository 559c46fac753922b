/*
 * Mutable holder for a collection, series and file code and name, plus an int contents count that
 * defaults to zero.
 */
package eco.archivecms.domain.contents.model.category.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CateGorySimpleVo {
    private String collectionCode;
    private String collectionName;
    private String seriesCode;
    private String seriesName;
    private String fileCode;
    private String fileName;
    private int contentsCount;
}
