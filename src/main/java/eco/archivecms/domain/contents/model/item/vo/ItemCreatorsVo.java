/*
 * One creator of an archive item: its type code and detailed name.
 */
package eco.archivecms.domain.contents.model.item.vo;

import lombok.Data;

@Data
public class ItemCreatorsVo {

	private String archiveItemCode;
	
	private String creatorTypeCode;
	
	private String creatorDetailName;
	
}
