/*
 * Holds a breadcrumb of collection, series and file codes and names. It is read through getters
 * and built through the builder, and any field the builder leaves unset stays null.
 */
package eco.archivecms.domain.contents.model.category.vo;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder(builderClassName = "CateGoryBreadVoBuilder")
public class CateGoryBreadVo {
    private String collectionCode;
    private String collectionName;
    private String seriesCode;
    private String seriesName;
    private String fileCode;
    private String fileName;
}
