package eco.archivecms.domain.common.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Wraps one string so a mapper statement can read it as #{value}.
 */
@Getter
@Setter
public class MyBatisString {
    private String value;
}
