package eco.archivecms.domain.common.model.request;

import lombok.Getter;
import lombok.Setter;

/**
 * 코드 수정 요청 Dto
 *
 */
@Getter
@Setter
public class CodeUpdateReqDto {
    // 공통 코드
    private String commonCode;

    // 대분류 코드명
    private String lName;

    // 중분류 코드명
    private String mName;

    // 소분류 코드명
    private String sName;
}
