package eco.archivecms.domain.common.model.request;

import lombok.Getter;
import lombok.Setter;

/**
 * 코드 등록 요청 Dto
 *
 */
@Getter
@Setter
public class CodeInsertReqDto {
    // 현재 코드 레벨
    private String level;

    // 코드명
    private String name;

    // 대분류 코드
    private String lCode;

    // 중분류 코드
    private String mCode;

    // 공통 코드
    private String commonCode;

    // 대분류 코드명
    private String lName;

    // 중분류 코드명
    private String mName;

    // 소분류 코드
    private String sCode;

    // 소분류 코드명
    private String sName;

    // 대분류 해당 코드 순서
    private String lOrder;

    // 중분류 해당 코드 순서
    private String mOrder;

    // 소분류 해당 코드 순서
    private String sOrder;
}
