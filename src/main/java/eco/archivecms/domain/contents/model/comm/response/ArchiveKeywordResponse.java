/*
 * Reuses ArchiveKeywordVo's fields and Lombok accessors unchanged as a response type.
 */
package eco.archivecms.domain.contents.model.comm.response;

import eco.archivecms.domain.contents.model.comm.vo.ArchiveKeywordVo;

public class ArchiveKeywordResponse extends ArchiveKeywordVo {
}
