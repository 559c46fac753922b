/*
 * Maps one search hit to a list-screen row. It builds a thumbnail file name and shortens
 * multi-value creator and source strings into one representative name with a count.
 */
package eco.archivecms.domain.common.model.response;

import eco.archivecms.domain.common.model.vo.SearchVo;
import eco.archivecms.global.utils.object.EcoStringUtil;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class SearchResponse {
    private final String itemIdentifier;
    private final String itemName;
    private final String produceYear;
    private final String thumbnailFileName;
    private final String creatorDetailInfo;
    private final String archiveSourceInfo;    
    
    public static SearchResponse of(SearchVo vo) {
    	String thumbnailFileName = null;
    	
    	// A file name is built only when both the UUID and the extension are present, for example
    	// "abc" and "jpg" give "abc.jpg". Otherwise the thumbnail stays null.
    	if(!EcoStringUtil.isEmpty(vo.getThumbnailFileUuid()) && !EcoStringUtil.isEmpty(vo.getThumbnailFileExt())) {
    		thumbnailFileName = vo.getThumbnailFileUuid() + "." + vo.getThumbnailFileExt();
    	}
    	
    	return SearchResponse.builder()
    			.itemIdentifier(vo.getArchiveItemCode())
    			.itemName(vo.getArchiveItemName())
    			.produceYear(vo.getProduceYear())
    			.thumbnailFileName(thumbnailFileName)
                .creatorDetailInfo(toDisplaySourceNames(vo.getCreatorDetailNames()))
    			.archiveSourceInfo(toDisplaySourceNames(vo.getOriginLocationDetailNames()))
    			.build();
    }
    
    /** 복수의 자료 Source가 매핑되어 있는 경우, 목록조화면에 대표자료 표시 데이터 변환  */
    public static String toDisplaySourceNames(String sourceNames) {
    	// String.split reads this as a regex, but it has no metacharacters, so it matches
    	// literally.
    	String divider = "#eco1#";
    	String result = "";
    	
    	if(sourceNames == null || sourceNames.isEmpty()) {
    		result = "";
    	}else {
    		// 값이 존재하면 문자열이 divider로 구분되어 있음
    		String[] names = sourceNames.split(divider);
    		
    		// With no divider, the whole input comes back unchanged.
    		if(names.length <= 1) {
    			result = sourceNames;
    		}else {
    			// For example, "A#eco1#B#eco1#C" splits into three names and gives "A 외 2건".
    			result = names[0] + " 외 " + (names.length - 1) + "건";
    		}
    	}
    	
    	return result;
    }
}
