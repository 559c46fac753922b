/*
 * Registers two beans: a CustomProperty bound to the "custom" properties and a BCrypt
 * PasswordEncoder. It also hooks into its own lifecycle and logs each stage. Spring calls
 * setApplicationContext before afterPropertiesSet, and calls destroy when the context closes.
 */
package eco.archivecms.global.config.spring;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

@Configuration
@Slf4j
public class SpringBeanConfiguration implements ApplicationContextAware, InitializingBean, DisposableBean {

    /**
     * Null until setApplicationContext runs, then holds the running context.
     */
    public ApplicationContext applicationContext;

    @Bean
    @ConfigurationProperties("custom")
    public CustomProperty customProperty() {
        return new CustomProperty();
    }

    @Bean
    public PasswordEncoder passwordEncoder() {
        // BCrypt salts each encode randomly, so two hashes of one password differ. Check a
        // password with matches(), not by comparing strings.
        return new BCryptPasswordEncoder();
    }


    @Override
    public void afterPropertiesSet() throws Exception {
        log.info("SpringBeanConfiguration.afterPropertiesSet");
    }

    @Override
    public void setApplicationContext(@NonNull ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
        log.info("SpringBeanConfiguration.setApplicationContext");
    }

    @Override
    public void destroy() throws Exception {
        log.info("SpringBeanConfiguration.destroy");
    }

}
