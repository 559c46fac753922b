package eco.archivecms.domain.common.model.vo;

/**
 * 해당 코드 정보 vo
 */
public record CodeNextVo(String lCode, String lName, Integer lOrder,
                         String mCode, String mName, Integer mOrder,
                         String nextLCode, Integer nextLOrder,
                         String nextMCode, Integer nextMOrder,
                         String nextSCode, Integer nextSOrder) {
}
