/*
 * Meta-annotation that makes a type a Spring REST controller and gives its request mappings a base
 * path, /api unless value names others, through AliasFor into RequestMapping.
 */
package eco.archivecms.global.config.spring.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Allowed on types only and kept at runtime, so Spring's annotation lookup sees the composed
 * RestController and RequestMapping.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@RestController
@RequestMapping()
public @interface ApiController {

    /**
     * Alias for {@link RequestMapping#value}.
     */
    @AliasFor(annotation = RequestMapping.class, attribute = "value")
    String[] value() default {"/api"};

}
