package eco.archivecms.domain.common.model.request;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok names the accessors for these fields getLCode and getMCode.
 */
@Getter
@Setter
public class CodeReqDto {
    /**
     * 코드 레벨
     */
    private String depth;

    /**
     * 대분류 코드
     */
    private String lCode;

    /**
     * 중분류 코드
     */
    private String mCode;
}
