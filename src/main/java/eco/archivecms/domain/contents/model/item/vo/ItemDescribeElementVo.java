/*
 * Descriptive metadata for one archive item, keyed by archiveItemCode, with book, document, photo
 * and media attributes; every attribute is held as a String, including sizes, counts and
 * issueDate.
 */
package eco.archivecms.domain.contents.model.item.vo;

import lombok.Getter;
import lombok.Setter;

/**
 * <b>Item Describe Element VO</b>
 * <pre>
 * 아이템 서술요소
 * </pre>
 */
@Getter
@Setter
public class ItemDescribeElementVo {
	private String archiveItemCode;
	private String isbn;
	private String docsNumber;
	private String sizeInfo;
	private String qualityMaterial;
	private String scoreInfo;
	private String pageInfo;
	private String issueDate;
	private String issuePlace;
	private String publisher;
	private String publicationCycle;
	private String detailedForm;
	private String majorCharacter;
	private String photographer;
	private String filmingLocation;
	private String quantity;
	private String playTime;
	private String resolution;
	private String referenceUrl;
	private String referenceDescription;
	/**
	 * The only non-String fields, holding the database timestamps for creation and update.
	 */
	private java.util.Date dbCreateDate;
	private java.util.Date dbUpdateDate;
}
