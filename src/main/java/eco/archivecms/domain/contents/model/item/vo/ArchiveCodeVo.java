/*
 * Lombok-built value pairing a common code with a name.
 */
package eco.archivecms.domain.contents.model.item.vo;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ArchiveCodeVo {

	private String commonCode;
	
	private String mName;
}
