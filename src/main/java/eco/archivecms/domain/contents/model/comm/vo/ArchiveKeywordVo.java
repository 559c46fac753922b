/*
 * Keyword entry: an identify code, a keyword and a creation date. Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package eco.archivecms.domain.contents.model.comm.vo;

import java.util.Date;

import lombok.Data;

@Data
public class ArchiveKeywordVo {
    private String archiveIdentifyCode;

    private String keyword;

    private Date dbCreateDate;
}
