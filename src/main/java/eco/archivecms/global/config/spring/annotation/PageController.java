/*
 * Meta-annotation that makes a class a Spring MVC controller mapped under a path prefix; without a
 * value every handler in the class sits under "/page", and value replaces that prefix through the
 * alias.
 */
package eco.archivecms.global.config.spring.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Controller
@RequestMapping()
public @interface PageController {

    /**
     * Alias for {@link RequestMapping#value}.
     */
    @AliasFor(annotation = RequestMapping.class, attribute = "value")
    String[] value() default {"/page"};

}
