/*
 * Serves the shared layout, header and footer templates by returning their view names, and puts
 * the request's context path into each model as "ctx" before these handlers run.
 */
package eco.archivecms.page.common;

import eco.archivecms.global.config.spring.annotation.PageController;

import jakarta.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;

@Slf4j
@PageController
public class CommonPageController {

    /**
     * Templates can prefix links with ctx. For an application deployed at the root context, the
     * servlet API returns an empty string here.
     */
    @ModelAttribute("ctx")
    public String getContextPath(HttpServletRequest request) {
        return request.getContextPath();
    }

    @GetMapping("/common/layout")
    public String layout() {
        return "thymeleaf/common/layout";
    }

    @GetMapping("/common/header")
    public String header() {
        return "thymeleaf/common/header";
    }

    @GetMapping("/common/footer")
    public String footer() {
        return "thymeleaf/common/footer";
    }

}
