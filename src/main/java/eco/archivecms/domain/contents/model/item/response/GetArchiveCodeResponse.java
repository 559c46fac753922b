/*
 * Immutable response that copies an ArchiveCodeVo's mName and commonCode through the Lombok
 * builder.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ArchiveCodeVo;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class GetArchiveCodeResponse {

    private String mName;
    private String commonCode;

    /**
     * Copies both values unchanged; a null vo throws NullPointerException at the first getter.
     */
    public static GetArchiveCodeResponse of(ArchiveCodeVo vo) {
        return GetArchiveCodeResponse.builder()
                .mName(vo.getMName())
                .commonCode(vo.getCommonCode())
                .build();
    }
}
