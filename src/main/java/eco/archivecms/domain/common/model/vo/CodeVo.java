package eco.archivecms.domain.common.model.vo;

/**
 * 코드 vo
 */
public record CodeVo (
        String commonCode,
        String lCode,
        String lName,
        String mCode,
        String mName,
        String sCode,
        String sName,
        String orderPath
) {
}
