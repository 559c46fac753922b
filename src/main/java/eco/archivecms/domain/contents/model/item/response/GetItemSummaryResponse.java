package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemSummaryVo;

import java.util.Date;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class GetItemSummaryResponse {

    private String archiveItemCode;
    private Date createAt;
    private String archiveItemName;
    private String serviceOpenYn;
    private String acquisitionType;
    private String rsDescriptName;
    private String copyrightType;
    private String languageCode;
    private String originalYn;
    /**
     * Held as one String, not a list, since the VO getter feeding it yields a String.
     */
    private String fileExts;
    private String creatorDetailName;
    private String originLocationDetailName;
    private String keyword;
    private String lName;
    private String mName;
    private String fileCodes;
    private String languageName;
    private String copyrightTypeName;
    private String acquisitionTypeName;

    /**
     * Mostly copies same-named getters, but the VO's plural getCreatorDetailNames,
     * getOriginLocationDetailNames and getKeywords feed the singular fields creatorDetailName,
     * originLocationDetailName and keyword.
     */
    public static GetItemSummaryResponse of(ItemSummaryVo itemVo) {
        return GetItemSummaryResponse.builder()
                .archiveItemCode(itemVo.getArchiveItemCode())
                .createAt(itemVo.getCreateAt())
                .archiveItemName(itemVo.getArchiveItemName())
                .serviceOpenYn(itemVo.getServiceOpenYn())
                .acquisitionType(itemVo.getAcquisitionType())
                .rsDescriptName(itemVo.getRsDescriptName())
                .copyrightType(itemVo.getCopyrightType())
                .languageCode(itemVo.getLanguageCode())
                .originalYn(itemVo.getOriginalYn())
                .fileExts(itemVo.getFileExts())
                .creatorDetailName(itemVo.getCreatorDetailNames())
                .originLocationDetailName(itemVo.getOriginLocationDetailNames())
                .keyword(itemVo.getKeywords())
                .lName(itemVo.getLName())
                .mName(itemVo.getMName())
                .fileCodes(itemVo.getFileCodes())
                .languageName(itemVo.getLanguageName())
                .copyrightTypeName(itemVo.getCopyrightTypeName())
                .acquisitionTypeName(itemVo.getAcquisitionTypeName())
                .build();
    }
}
