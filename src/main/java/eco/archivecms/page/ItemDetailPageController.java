package eco.archivecms.page;

import eco.archivecms.domain.contents.logging.LoggingPage;
import eco.archivecms.domain.contents.logging.model.PageLog;
import eco.archivecms.domain.contents.model.category.vo.CateGoryBreadVo;
import eco.archivecms.domain.contents.model.category.vo.CategoryBreadVoFactory;
import eco.archivecms.domain.contents.model.item.response.ItemDetailResponse;
import eco.archivecms.domain.contents.model.item.response.ItemResponse;
import eco.archivecms.domain.contents.service.ItemDetailService;
import eco.archivecms.global.config.spring.annotation.PageController;
import eco.archivecms.global.utils.object.EcoStringUtil;
import eco.archivecms.global.utils.spring.EnvironmentUtil;

import jakarta.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Slf4j
@RequiredArgsConstructor
@PageController
public class ItemDetailPageController {

    private final ItemDetailService itemDetailService;
    private final EnvironmentUtil env;
    private final LoggingPage itemLoggingService;

    /**
     * 컨텐츠 아이템 상세 정보 페이지 조회
     *
     * @param itemId 아이템 ID
     * @param model  모델 객체
     * @param redirectAttributes  리다이렉트시 전달할 속성(플래시)
     * @param response  404 상태를 설정할 응답 객체
     * @return 아이템 상세 페이지 또는 404 에러 페이지
     */
    @GetMapping("/items/{itemId}")
    public String itemDetailPage(@PathVariable("itemId") String itemId, Model model, RedirectAttributes redirectAttributes, HttpServletResponse response) {
        // 아이템 기본 정보 조회
        ItemResponse item = itemDetailService.getContentsItemDetail(itemId);

        // 아이템이 없는 경우 404 에러 페이지 반환
        if (item == null) {

            // 메시지 추가
            model.addAttribute("message", "해당 아이템을 찾을 수 없습니다.");
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            
            // A missing item renders the 404 view at once, and none of the attributes below are
            // added.
            return "thymeleaf/error/error404";
        }

        // This runs only after the null check, because it takes the already loaded item.
        ItemDetailResponse itemDetail = itemDetailService.getContentsItemDetailWithExtra(item);

        //출력용 데이터 가공하여 전달
        model.addAttribute("item", itemDetail);

        // A thumbnail URL is built only when a UUID exists. e.g. UUID "abc" with ext "jpg" gives
        // "/upload/image/th/abc.jpg"; an empty ext gives no dot.
        if (item.getThumbnailFileUuid() != null) {
            // 저장된 확장자 가져오기 (파일명 자르기 불필요)
            String ext = item.getThumbnailFileExt();

            // URL 구성 (uuid + 확장자)
            String thumbnailUrl = "/upload/image/th/";
            thumbnailUrl += item.getThumbnailFileUuid();
            if(!EcoStringUtil.isEmpty(ext)) {
                thumbnailUrl += "." + ext;
            }

            model.addAttribute("thumbnailUrl", thumbnailUrl);
        } else {
            // The key is still set to null so the template always finds it.
            model.addAttribute("thumbnailUrl", null);
        }

        // 브레드크럼 VO 생성
        CateGoryBreadVo categoryBread = CategoryBreadVoFactory.create(itemDetail.getItemParentCategories()
        );
        // The breadcrumb comes from the item's parent categories, not from request parameters.
        model.addAttribute("cateGoryBread", categoryBread);


        // 카카오 API 키 정보 추가
        String kakaoScriptKey = env.getKakaoScriptKey();
        model.addAttribute("kakaoScriptKey", kakaoScriptKey);

        // Logging failures are caught and only logged, so the detail page still renders.
        try {
            // 페이지뷰 로그 기록 - PageLog 객체 생성
            PageLog logInfo = new PageLog.Builder(itemId)
                    .itemName(item.getArchiveItemName())
                    .build();

            // 페이지뷰 기록
            itemLoggingService.logPageView(logInfo);
        } catch (Exception e) {
            log.warn("페이지뷰 집계 실패 ", e);
        }

        return "thymeleaf/pages/itemdetail";
    }
}
