/*
 * Mutable holder of an id and a content string.
 */
package eco.archivecms.domain.common.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TestEditorDto {
    private Long id;

    private String content;
}
