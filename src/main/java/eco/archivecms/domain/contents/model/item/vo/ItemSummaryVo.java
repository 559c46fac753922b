package eco.archivecms.domain.contents.model.item.vo;

import java.util.Date;

import lombok.Builder;
import lombok.Getter;

/**
 * No setters and no public constructor, so values are fixed once built, and fields left out of the
 * builder stay null.
 */
@Getter
@Builder
public class ItemSummaryVo {
    private String archiveItemCode; // 소장품 코드
    private Date createAt;	// 생성일

    private String archiveItemName;
    private String serviceOpenYn;
    private String acquisitionType;			// 수집유형 코드
    private String rsDescriptName;			// 설명 명칭

    private String copyrightType;			// 저작권 유형 코드
    private String languageCode;			// 언어 코드
    private String originalYn;				// 원본 여부

    /**
     * One string holding several values separated by commas, e.g. "pdf,jpg" for two extensions.
     */
    private String fileExts;				// 파일 타입 확장자 콤마구분

    private String creatorDetailNames;		// 제작자 상세명 콤마구분
    private String originLocationDetailNames;	// 생산지 상세명 콤마구분
    private String keywords;				// 키워드 콤마구분

    private String fileCodes;				// 디지털화 파일 코드

    private String lName;
    private String mName;
    private String languageName;			// 언어 명칭
    private String copyrightTypeName;		// 저작권 유형 명
    private String acquisitionTypeName;		// 수집유형 명
    private String eventTheme;
    private String materialType;

}
