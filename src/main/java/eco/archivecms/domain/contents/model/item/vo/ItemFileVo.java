package eco.archivecms.domain.contents.model.item.vo;

/**
 * 아카이브 아이템의 파일 조회용 레코드.
 */
public record ItemFileVo(
        String uuid,
        String ext,
        String code,
        String name
) {}
