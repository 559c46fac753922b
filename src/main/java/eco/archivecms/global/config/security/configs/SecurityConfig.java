/*
 * Defines two Spring Security filter chains, and each request is handled by the first chain whose
 * matcher fits. The order-0 chain covers static and font paths. It applies the CORS policy from
 * CorsConfig, removes X-Frame-Options, and installs logging 403/401 handlers. Every other path
 * falls through to the order-1 chain, which turns CORS off, sets frame options to SAMEORIGIN, and
 * adds the X-XSS-Protection block header. Both chains permit all requests and disable form login,
 * HTTP Basic and CSRF.
 */
package eco.archivecms.global.config.security.configs;

import jakarta.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configurers.AbstractHttpConfigurer;
import org.springframework.security.config.annotation.web.configurers.HeadersConfigurer;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.header.writers.XXssProtectionHeaderWriter;

@Slf4j
@AllArgsConstructor
@Configuration
@EnableWebSecurity
public class SecurityConfig {

    /**
     * Set by the Lombok all-args constructor and used only to fetch the CORS source.
     */
    private final CorsConfig corsConfig;

    @Bean
    @Order(0)
    public SecurityFilterChain staticResourceFilterChain(HttpSecurity http) throws Exception {
        http
                .securityMatcher("/static/**", "/favicon.ico", "/archive/static/font/**")
                .authorizeHttpRequests(auth -> auth.anyRequest().permitAll())
                .formLogin(AbstractHttpConfigurer::disable)
                .httpBasic(AbstractHttpConfigurer::disable);

        http
                .csrf(AbstractHttpConfigurer::disable)
                .cors(cors -> cors.configurationSource(corsConfig.corsConfigurationSource()));

        // With frame options disabled, static files may be framed by pages of any origin.
        http
                .headers(headers -> headers
                        .frameOptions(HeadersConfigurer.FrameOptionsConfig::disable));


        // Each handler logs the exception message, then sends a fixed-text error through the
        // servlet error mechanism: 403 when access is denied, 401 when authentication is missing.
        http
                .exceptionHandling(exception -> exception
                        .accessDeniedHandler((request, response, accessDeniedException) -> {
                            log.error("Access Denied Handler {}", accessDeniedException.getMessage());
                            response.sendError(HttpServletResponse.SC_FORBIDDEN, "Access Denied!");
                        })
                        .authenticationEntryPoint((request, response, authException) -> {
                            log.error("Authentication Entry Point {}", authException.getMessage());
                            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Unauthorized!");
                        })
                );


        return http.build();
    }


    @Bean
    @Order(1)
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        http
                .securityMatcher("/**")
                .authorizeHttpRequests(auth -> auth.anyRequest().permitAll())
                .formLogin(AbstractHttpConfigurer::disable)
                .httpBasic(AbstractHttpConfigurer::disable);

        http
                .csrf(AbstractHttpConfigurer::disable)
                .cors(AbstractHttpConfigurer::disable)
                .headers(headers -> headers
                        .frameOptions(frameOptions -> frameOptions.sameOrigin())
                        .xssProtection(xssProtection -> xssProtection
                                .headerValue(XXssProtectionHeaderWriter.HeaderValue.ENABLED_MODE_BLOCK)
                        )
                );

        return http.build();
    }
}
