/*
 * Builds one CORS policy and registers it for every path. Allowed origin patterns are added first,
 * then the methods, credentials and cache age, then the request and exposed headers.
 * SecurityConfig's static-resource chain uses the returned source.
 */
package eco.archivecms.global.config.security.configs;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpHeaders;
import org.springframework.web.cors.CorsConfiguration;
import org.springframework.web.cors.CorsConfigurationSource;
import org.springframework.web.cors.UrlBasedCorsConfigurationSource;

@Configuration
public class CorsConfig {

    @Bean
    public CorsConfigurationSource corsConfigurationSource() {
        CorsConfiguration configuration = new CorsConfiguration();

        configuration.addAllowedOriginPattern("https://*.customer-site.example");
        configuration.addAllowedOriginPattern("http://*.customer-site.example");
        configuration.addAllowedOriginPattern("https://user.vendor-dev.example");
        configuration.addAllowedOriginPattern("https://admin.vendor-dev.example");
        configuration.addAllowedOriginPattern("https://portal.vendor-dev.example");
        configuration.addAllowedOriginPattern("https://staging.partner.example");
        configuration.addAllowedOriginPattern("https://mts.daumcdn.net");
        configuration.addAllowedOriginPattern("https://*.daumcdn.net");

        // localhost의 모든 포트 허용
        configuration.addAllowedOriginPattern("*://localhost:*");

        // 공통 설정 적용
        setCommonConfig(configuration);

        // CORS 요청 헤더 설정 적용
        setCorsRequestHeaderConfig(configuration);

        UrlBasedCorsConfigurationSource source = new UrlBasedCorsConfigurationSource();
        source.registerCorsConfiguration("/**", configuration);

        return source;
    }

    private void setCommonConfig(CorsConfiguration configuration) {
        // With credentials allowed, the browser sends cookies and Authorization, and the response
        // echoes the matched origin instead of "*".
        configuration.setAllowCredentials(true);
        // Only GET, POST and OPTIONS pass. A preflight for PUT or DELETE is refused.
        configuration.addAllowedMethod("GET");
        configuration.addAllowedMethod("POST");
        configuration.addAllowedMethod("OPTIONS");
        // Browsers may cache a preflight result for 3600 seconds, which is one hour.
        configuration.setMaxAge(3600L);
    }

    private void setCorsRequestHeaderConfig(CorsConfiguration configuration) {
        // Any request header is accepted from an allowed origin.
        configuration.addAllowedHeader("*");

        // These headers are passed to setExposedHeaders, so they are response headers that browser
        // scripts may read. For example, Content-Disposition lets a download script read the file
        // name.
        List<String> allowHeaders = new ArrayList<>();
        allowHeaders.add(HttpHeaders.AUTHORIZATION);
        allowHeaders.add("Content-Transfer-Encoding");
        allowHeaders.add(HttpHeaders.CONTENT_DISPOSITION);
        allowHeaders.add("X-Requested-With");
        allowHeaders.add("X-XSRF-TOKEN");
        allowHeaders.add("X-Frame-Options");
        allowHeaders.add(HttpHeaders.CONTENT_TYPE);
        allowHeaders.add(HttpHeaders.CONTENT_LENGTH);
        allowHeaders.add(HttpHeaders.CACHE_CONTROL);

        configuration.setExposedHeaders(allowHeaders);
    }
}
