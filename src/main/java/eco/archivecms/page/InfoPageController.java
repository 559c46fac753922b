/*
 * Maps the intro pages to fixed Thymeleaf templates. Only location adds a model value: the Kakao
 * map script key.
 */
package eco.archivecms.page;

import eco.archivecms.global.config.spring.annotation.PageController;
import eco.archivecms.global.utils.spring.EnvironmentUtil;

import lombok.RequiredArgsConstructor;

import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 소개 페이지 컨트롤러
 */
@PageController
@RequiredArgsConstructor
public class InfoPageController {
    private final EnvironmentUtil env;
    @GetMapping("/intro")
    public String intro() {
        return "thymeleaf/pages/info/intro";
    }

    @GetMapping("/bi")
    public String bi() {
        return "thymeleaf/pages/info/bi";
    }

    @GetMapping("/guide")
    public String guide() {
        return "thymeleaf/pages/info/guide";
    }

    @GetMapping("/facilities")
    public String facilities() {
        return "thymeleaf/pages/info/facilities";
    }

    @GetMapping("/location")
    public String location(Model model) {
        // 카카오 API 키 정보 추가
        String kakaoScriptKey = env.getKakaoScriptKey();
        // The key comes from the custom.kakao-script-key property. It is added even when that
        // property is absent and the value is null.
        model.addAttribute("kakaoScriptKey", kakaoScriptKey);

        return "thymeleaf/pages/info/location";
    }

    @GetMapping("/copyright")
    public String copyright() {
        return "thymeleaf/pages/info/copyright";
    }
}
