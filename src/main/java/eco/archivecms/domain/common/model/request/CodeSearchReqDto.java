package eco.archivecms.domain.common.model.request;

import lombok.Getter;
import lombok.Setter;

/**
 * 코드 조회 요청 Dto
 *
 */
@Getter
@Setter
public class CodeSearchReqDto {
    // 조회 키워드
    private String searchKeyword;

    // 첫번째 row
    private int startRow;

    // page 사이즈
    private int pageSize;
}
