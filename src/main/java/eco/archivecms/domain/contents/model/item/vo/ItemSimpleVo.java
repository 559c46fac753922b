package eco.archivecms.domain.contents.model.item.vo;

import lombok.Getter;
import lombok.Setter;

/**
 * Same fields as the ItemFileVo record, but mutable through setters.
 */
@Getter
@Setter
public class ItemSimpleVo {
	/** 파일 UUID */
	private String uuid;
	/** 파일 확장자 */
	private String ext;
	/** 아카이브 아이템 코드 */
	private String code;
	/** 아카이브 아이템 이름/제목 */
	private String name;
}
