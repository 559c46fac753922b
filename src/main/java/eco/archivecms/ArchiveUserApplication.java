/*
 * Boots the Spring application with caching enabled and component scanning over the eco.archivecms
 * package tree. main starts a standalone run, and configure registers the same class as the source
 * when the app is deployed into a servlet container.
 */
package eco.archivecms;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.cache.annotation.EnableCaching;

@EnableCaching
@SpringBootApplication(scanBasePackages = "eco.archivecms")
public class ArchiveUserApplication extends SpringBootServletInitializer {
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        return application.sources(ArchiveUserApplication.class);
    }

    public static void main(String[] args) {
        SpringApplication.run(ArchiveUserApplication.class, args);
    }

}
