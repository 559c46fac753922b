/*
 * Handles item detail lookups and keyword facet searches for the archive pages. The detail
 * endpoint checks the identifier, loads the item and fails with not-found when nothing comes back.
 * It then asks the service for extra detail built from that loaded item. The facet endpoint wraps
 * an optional keyword in a request object and returns the service's facet list as is.
 */
package eco.archivecms.domain.contents.controller;

import eco.archivecms.domain.contents.model.item.request.ItemSetFacetRequest;
import eco.archivecms.domain.contents.model.item.response.ItemDetailResponse;
import eco.archivecms.domain.contents.model.item.response.ItemResponse;
import eco.archivecms.domain.contents.model.item.response.ItemSetFacetResponse;
import eco.archivecms.domain.contents.service.ItemDetailService;
import eco.archivecms.domain.contents.utils.CodeValidatorUtil;
import eco.archivecms.global.commodel.http.RestResponse;
import eco.archivecms.global.commodel.http.RestResponseBody;
import eco.archivecms.global.config.spring.annotation.ApiController;
import eco.archivecms.global.exception.CustomIllegalArgumentException;
import eco.archivecms.global.exception.CustomNotfoundException;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 아카이빙 페이지 아이템 상세 조회 컨트롤러
 */
@Slf4j
@ApiController
@RequiredArgsConstructor
public class ItemDetailController {
    private final ItemDetailService itemDetailService;

    /**
     * 아이템 상세 조회 REST API
     * @param idx 아이디 idx
     */
    @GetMapping("/items/{idx}")
    public RestResponse getContentsItemsDetail(@PathVariable("idx") String idx) {
        // A null or empty idx fails before format checking, with a message that differs from the
        // format error.
        if(idx == null || idx.isEmpty()) throw new CustomIllegalArgumentException("idx is null");

        // Rejects idx values that CodeValidatorUtil judges to be badly formed, before any service
        // call is made.
        if(CodeValidatorUtil.isNotValidIdentifyCode(idx)) throw new CustomIllegalArgumentException("올바른 식별코드를 입력해 주세요.");

        // 1. 아이템 상세 정보 조회
        ItemResponse itemResponse = itemDetailService.getContentsItemDetail(idx);
        // The extra lookup needs a loaded item, so a null here stops the request before step 2.
        if(itemResponse == null) throw new CustomNotfoundException("해당 아이템을 찾을 수 없습니다.");

        // 2. 아이템 부가 정보 조회
        ItemDetailResponse itemDetailResponse = itemDetailService.getContentsItemDetailWithExtra(itemResponse);

        // 3. REST API 응답
        RestResponseBody<ItemDetailResponse> body = RestResponseBody.<ItemDetailResponse>builder()
                .result(itemDetailResponse)
                .build();
        return new RestResponse(body);
    }

    /**
     * Keyword is optional; when absent it is set as null and passed on unchanged.
     */
    @GetMapping("/contents/items/categories")
    public RestResponse getContentsItemCategories(@RequestParam(required = false, value = "keyword") String keyword) {
        ItemSetFacetRequest itemSetFacetRequest = new ItemSetFacetRequest();
        itemSetFacetRequest.setKeyword(keyword);
        // The facet list goes into the body without a null check or pagination.
        List<ItemSetFacetResponse> itemSetListByFacet = itemDetailService.searchItemSetListByFacet(itemSetFacetRequest);

        // REST API 응답
        RestResponseBody<List<ItemSetFacetResponse>> body = RestResponseBody.<List<ItemSetFacetResponse>>builder()
                .result(itemSetListByFacet)
                .build();
        return new RestResponse(body);
    }
}
