package eco.archivecms.page;

import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.category.tree.CategoryTreeBuilder;
import eco.archivecms.domain.contents.model.category.tree.CollectionNode;
import eco.archivecms.domain.contents.model.category.tree.FileNode;
import eco.archivecms.domain.contents.model.category.tree.SeriesNode;
import eco.archivecms.domain.contents.model.category.vo.CateGoryBreadVo;
import eco.archivecms.domain.contents.model.category.vo.CategoryBreadVoFactory;
import eco.archivecms.domain.contents.model.item.request.ItemFileRequestDto;
import eco.archivecms.domain.contents.model.item.response.ItemFileResponseDto;
import eco.archivecms.domain.contents.service.CategoryQueryService;
import eco.archivecms.domain.contents.service.ContentsQueryService;
import eco.archivecms.global.commodel.Pagination;
import eco.archivecms.global.config.spring.annotation.PageController;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 콘텐츠 리스트 페이지 컨트롤러 클래스
 *
 * <p>컬렉션, 시리즈, 파일 코드를 기반으로 콘텐츠 목록을 조회하고,
 * 카테고리 트리, 페이징 정보, 그리고 브레드크럼 정보를 제공</p>
 */
@Slf4j
@PageController
@AllArgsConstructor
public class ItemListPageController {

    private final ContentsQueryService contentsQueryService;
    private final CategoryQueryService categoryQueryService;

    /**
     * 콘텐츠 리스트 페이지 핸들러 메소드
     *
     * <p>사용자의 요청 파라미터를 ItemFileRequestDto로 변환하여 콘텐츠 목록,
     * 페이징 정보, 카테고리 트리, 그리고 브레드크럼 정보를 모델에 추가</p>
     *
     * @param collectionCode 컬렉션 코드 (선택적)
     * @param seriesCode 시리즈 코드 (선택적)
     * @param fileCode 파일 코드 (필수)
     * @param page 현재 페이지 번호 (기본값: 1)
     * @param sizePerPage 페이지당 항목 수 (기본값: 6)
     * @param model Thymeleaf에서 사용할 모델 객체
     * @return 콘텐츠 리스트 페이지 템플릿 이름
     */
    @GetMapping("/item-list")
    public String itemListPage(
                               @RequestParam(value = "c-code", required = false) String collectionCode,
                               @RequestParam(value = "s-code", required = false) String seriesCode,
                               @RequestParam(value = "f-code", required = true) String fileCode,
                               @RequestParam(value = "page", required = false, defaultValue = "1") int page,
                               @RequestParam(value = "sp", required = false, defaultValue = "6") int sizePerPage,
                               Model model) {

        // 요청 파라미터를 기반으로 콘텐츠 요청 DTO 생성
        ItemFileRequestDto request = new ItemFileRequestDto();

        // c-code 처리
        if (!EcoStringUtil.isEmpty(collectionCode)) {
            request.setCollectionCode(collectionCode);
        }

        // s-code 처리
        if (!EcoStringUtil.isEmpty(seriesCode)) {
            request.setSeriesCode(seriesCode);
        }

        // f-code 처리
        request.setFileCode(fileCode);

        // 페이지 정보 설정
        Pagination requestPage = new Pagination();
        // Non-positive page numbers fall back to 1 and non-positive page sizes fall back to 6, the
        // same defaults as the request parameters. The range of 5 sets how many page links appear
        // in one group.
        requestPage.setCurrentPageNo(page <= 0 ? 1 : page);
        requestPage.setSizePerPage(sizePerPage <= 0 ? 6 : sizePerPage);
        requestPage.setRange(5);
        request.setPagination(requestPage);

        // 요청 파라미터를 모델에 추가 (템플릿에서 사이드 메뉴 선택 등에 사용)
        model.addAttribute("collectionCode", collectionCode);
        model.addAttribute("seriesCode", seriesCode);
        model.addAttribute("fileCode", fileCode);

        // 콘텐츠 목록 조회 및 모델에 추가
        List<ItemFileResponseDto> result = contentsQueryService.getItemFileList(request);
        model.addAttribute("itemList", result);
        // The pagination is read back from the request after the list query, so the template sees
        // any change that call made to it.
        model.addAttribute("pagination", request.getPagination());

        // 파일 facet 쿼리를 통해 카테고리 트리 생성 및 모델에 추가
        List<CategorySimpleResponse> categories = categoryQueryService.getCategoryFacetCount(request);
        // The same facet list builds both the tree and the breadcrumb below, so the two always
        // describe the same categories.
        List<CollectionNode> collectionNodes = CategoryTreeBuilder.buildTree(categories);
        model.addAttribute("categories", collectionNodes);

        // 브레드크럼 정보 생성 및 모델에 추가
        CateGoryBreadVo breadCategory = CategoryBreadVoFactory.create(categories, collectionCode, seriesCode, fileCode);
        model.addAttribute("cateGoryBread", breadCategory);

        // 브레드크럼 표시 이름 처리
        log.info("파일 코드: {}", fileCode);
        log.info("breadCategory CollectionName: {}", breadCategory.getCollectionName());
        log.info("breadCategory SeriesName: {}", breadCategory.getSeriesName());
        log.info("breadCategory FileName: {}", breadCategory.getFileName());

        // 카테고리 콘텐츠 개수 추출: the file's own collection and series codes come from the
        // breadcrumb, so a request without them still counts the file.
        int contentsCount = getContentsCount(collectionNodes, breadCategory.getCollectionCode(), breadCategory.getSeriesCode(), fileCode);
        String displayCategoryName = "";

        // 콘텐츠 카테고리 이름과 개수 표시 형식 설정
        if (!EcoStringUtil.isEmpty(fileCode)) {
            displayCategoryName = breadCategory.getFileName();
        } else if (!EcoStringUtil.isEmpty(seriesCode)) {
            displayCategoryName = breadCategory.getSeriesName();
        } else if (!EcoStringUtil.isEmpty(collectionCode)) {
            displayCategoryName = breadCategory.getCollectionName();
        } else {
            displayCategoryName = "전체";
        }

        // For example, a file named "Letters" holding 12 items shows as "Letters (12)". When
        // nothing matches, the count is 0.
        displayCategoryName = displayCategoryName + " (" + contentsCount + ")";
        // 카테고리 이름과 개수 모델에 추가
        model.addAttribute("displayCategoryName", displayCategoryName);

        // 동적 페이지네이션 계산을 위한 변수 추가
        Pagination pagination = request.getPagination();
        int pageGroupSize = pagination.getRange();
        // Pages are shown in groups of range. With range 5, page 7 falls in group 2, so the links
        // run from 6 to 10.
        int currentGroup = (pagination.getCurrentPageNo() - 1) / pageGroupSize + 1;
        int displayPageStart = (currentGroup - 1) * pageGroupSize + 1;
        int displayPageEnd = displayPageStart + pageGroupSize - 1;

        // 마지막 페이지 조정
        if (displayPageEnd > pagination.getPageCnt()) {
            displayPageEnd = pagination.getPageCnt();
        }

        model.addAttribute("displayPageStart", displayPageStart);
        model.addAttribute("displayPageEnd", displayPageEnd);


        return "thymeleaf/pages/itemlist";
    }

    /**
     * 주어진 카테고리 코드에 해당하는 콘텐츠 개수를 가져오는 메소드
     *
     * @param categories 카테고리 트리 (전체 컬렉션 노드 리스트)
     * @param collectionCode 컬렉션 코드
     * @param seriesCode 시리즈 코드
     * @param fileCode 파일 코드
     * @return 해당 카테고리에 속하는 콘텐츠 개수, 해당 카테고리가 없으면 0 반환
     */
    private int getContentsCount(List<CollectionNode> categories, String collectionCode, String seriesCode, String fileCode) {
        // The result is 0 when the tree is null, when no node matches, or when collectionCode is
        // null. equals(null) is false, so a file or series code alone without a collection code
        // also yields 0.
        int count = 0;

        if (categories != null) {
            for (CollectionNode collection : categories) {
                if (collection.getCollectionCode().equals(collectionCode)) {
                    // seriesCode가 있는지 확인
                    if (seriesCode != null && !seriesCode.isEmpty()) {
                        for (SeriesNode series : collection.getSeriesList()) {
                            if (series.getSeriesCode().equals(seriesCode)) {
                                // fileCode가 있는지 확인
                                if (fileCode != null && !fileCode.isEmpty()) {
                                    for (FileNode file : series.getFiles()) {
                                        if (file.getFileCode().equals(fileCode)) {
                                            count = file.getContentCount();
                                            // This break leaves only the file loop. The series and
                                            // collection loops keep scanning, but count already
                                            // holds the file's value.
                                            break; // 파일 노드 탐색 종료
                                        }
                                    }
                                } else {
                                    count = series.getContentCount();
                                    break; // 시리즈 노드 탐색 종료
                                }
                            }
                        }
                    } else {
                        // With no series code, the collection's own total is used even if a file
                        // code was given.
                        count = collection.getContentCount();
                        break; // 컬렉션 노드 탐색 종료
                    }
                }
            }
        }

        return count;
    }

}
