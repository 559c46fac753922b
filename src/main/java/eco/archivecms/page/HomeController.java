/*
 * Serves the home page and the /sub category page. The sub page picks a category level from which
 * of the c-code and s-code parameters are present, loads that level's list through
 * CateGorySimpleService, and builds the breadcrumb from the first entry of that list. The codes,
 * the list and the level name then go into the model for the template. The ctx attribute puts the
 * request's context path into every view this controller renders.
 */
package eco.archivecms.page;

import eco.archivecms.domain.contents.model.category.CateGoryType;
import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.category.vo.CateGoryBreadVo;
import eco.archivecms.domain.contents.service.CateGorySimpleService;
import eco.archivecms.global.utils.object.EcoStringUtil;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;

@Slf4j
@RequiredArgsConstructor
@Controller
public class HomeController {
  private final CateGorySimpleService cateGorySimpleService;
  @ModelAttribute("ctx")
  public String getContextPath(HttpServletRequest request) {
    return request.getContextPath();  // 컨텍스트 경로 반환
  }

  /**
   * Maps both the root and the path given by the server.servlet.context-path property to the index
   * template.
   */
  @GetMapping(value = {"/", "${server.servlet.context-path}"})
  public String home() {
    return "thymeleaf/index";
  }

  @GetMapping(value = "/sub")
  public String homeSub(
      @RequestParam(value = "c-code", required = false) String collectionCode,
      @RequestParam(value = "s-code", required = false) String seriesCode,
      Model model
  ) {
    log.info("컬렉션 코드: {}", collectionCode);
    log.info("시리즈 코드: {}", seriesCode);

    // 카테고리 데이터 처리
    processCategoryData(collectionCode, seriesCode, model);

    // 코드 정보를 모델에 직접 추가
    model.addAttribute("collectionCode", collectionCode);
    model.addAttribute("seriesCode", seriesCode);

    return "thymeleaf/pages/sub";
  }

  /**
   * 카테고리 데이터 처리
   * 카테고리 정보 조회 후 모델에 추가
   */
  private void processCategoryData(String collectionCode, String seriesCode, Model model) {
    List<CategorySimpleResponse> categories;
    CateGoryType cateGoryType;

    // code param에 따른 분기처리
    if (!EcoStringUtil.isEmpty(collectionCode) && EcoStringUtil.isEmpty(seriesCode)) {
      // Only a collection code was given, so the series of that collection are listed.
      categories = cateGorySimpleService.getCategorySeries(collectionCode);
      cateGoryType = CateGoryType.SERIES;
    } else if (!EcoStringUtil.isEmpty( seriesCode)) {
      // A series code takes this branch even without a collection code, and collectionCode is then
      // passed on as null or empty.
      categories = cateGorySimpleService.getCategoryFiles(collectionCode, seriesCode);
      cateGoryType = CateGoryType.FILE;
    } else {
      // With neither code, the top-level collections are listed.
      categories = cateGorySimpleService.getCategories();
      cateGoryType = CateGoryType.COLLECTION;
    }

    // 브레드크럼 데이터 설정
    if (categories != null && !categories.isEmpty()) {
      // Only the first entry feeds the breadcrumb; with a null or empty list no cateGoryBread
      // attribute is set, so the template must handle its absence.
      CateGoryBreadVo breadVo = createCateGoryBreadVo(categories.get(0), cateGoryType);
      log.info("브레드크럼 컬렉션: {}", breadVo.getCollectionName());
      log.info("브레드크럼 시리즈: {}", breadVo.getSeriesName());
      log.info("브레드크럼 파일: {}", breadVo.getFileName());
      model.addAttribute("cateGoryBread", breadVo);
    }

    // 모델에 카테고리 리스트 추가
    model.addAttribute("cateGoryList", categories);
    // Each branch above assigns cateGoryType, so name() always has a value here.
    model.addAttribute("cateGoryType", cateGoryType.name());
  }

  /**
   * 카테고리 브레드크럼 VO 생성
   * 상태에 따른 적절한 브레드크럼 객체 생성
   */
  private CateGoryBreadVo createCateGoryBreadVo(CategorySimpleResponse category, CateGoryType cateGoryType) {
    CateGoryBreadVo.CateGoryBreadVoBuilder builder = CateGoryBreadVo.builder();

    // COLLECTION and SERIES fill the same collection fields; FILE adds the series fields too. For
    // example, c-code=A with s-code=B gives a breadcrumb with both collection and series.
    if (cateGoryType == CateGoryType.COLLECTION) {
      builder
          .collectionCode(category.getCollectionCode())
          .collectionName(category.getCollectionName());
    } else if (cateGoryType == CateGoryType.SERIES) {
      builder
          .collectionCode(category.getCollectionCode())
          .collectionName(category.getCollectionName());
    } else if (cateGoryType == CateGoryType.FILE) {
      builder
          .collectionCode(category.getCollectionCode())
          .collectionName(category.getCollectionName())
          .seriesCode(category.getSeriesCode())
          .seriesName(category.getSeriesName());
    }

    return builder.build();
  }

}
