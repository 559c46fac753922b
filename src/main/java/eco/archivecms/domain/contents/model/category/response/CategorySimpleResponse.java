/*
 * API view of one category row, copied field by field from a CateGorySimpleVo in of(); with
 * NON_NULL inclusion the JSON drops whichever codes and names are null, so a row with only a
 * collection serialises without series or file keys.
 */
package eco.archivecms.domain.contents.model.category.response;

import com.fasterxml.jackson.annotation.JsonInclude;

import eco.archivecms.domain.contents.model.category.vo.CateGorySimpleVo;

import lombok.Getter;
import lombok.NonNull;

@Getter
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CategorySimpleResponse {
    private String collectionCode;

    private String collectionName;

    private String seriesCode;

    private String seriesName;

    private String fileCode;

    private String fileName;

    /**
     * A primitive, so NON_NULL never drops it and it is always written.
     */
    private int contentsCount;

    public static CategorySimpleResponse of(@NonNull final CateGorySimpleVo cateGorySimpleVo) {
        final CategorySimpleResponse categorySimpleResponse = new CategorySimpleResponse();
        categorySimpleResponse.collectionCode = cateGorySimpleVo.getCollectionCode();
        categorySimpleResponse.collectionName = cateGorySimpleVo.getCollectionName();
        categorySimpleResponse.seriesCode = cateGorySimpleVo.getSeriesCode();
        categorySimpleResponse.seriesName = cateGorySimpleVo.getSeriesName();
        categorySimpleResponse.fileCode = cateGorySimpleVo.getFileCode();
        categorySimpleResponse.fileName = cateGorySimpleVo.getFileName();
        categorySimpleResponse.contentsCount = cateGorySimpleVo.getContentsCount();
        return categorySimpleResponse;
    }
}
