/*
 * Maps URL paths to resource locations: static assets and fonts from the classpath with different
 * browser cache lifetimes, and editor uploads from a server directory.
 */
package eco.archivecms.global.config.spring;

import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfiguration implements WebMvcConfigurer {
    @Override public void addResourceHandlers(ResourceHandlerRegistry registry) {
        // SECONDS.toSeconds(3) is just 3, so static assets get Cache-Control max-age=3.
        int cachePeriod = (int) TimeUnit.SECONDS.toSeconds(3);
        registry.addResourceHandler("/static/**")
                .addResourceLocations("classpath:/static/")
                .setCachePeriod(cachePeriod);

        // 30 days is 2,592,000 seconds, which fits in an int.
        int fontCachePeriod = (int) TimeUnit.DAYS.toSeconds(30);
        registry.addResourceHandler("/static/font/**")
                .addResourceLocations("classpath:/static/font/")
                .setCachePeriod(fontCachePeriod);

        // An absolute filesystem path on the server, with no cache period set.
        registry.addResourceHandler("/upload/editor/**")
                .addResourceLocations("file:/upload/editor/");

    }

}
