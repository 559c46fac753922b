/*
 * Field-less holder that SpringBeanConfiguration binds under the "custom" prefix; Lombok generates
 * toString.
 */
package eco.archivecms.global.config.spring;

import lombok.ToString;

@ToString
public class CustomProperty {
}
