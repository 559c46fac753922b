/*
 * Exposes shared lookup endpoints and a visit-logging endpoint through the API controller mapping.
 * The code lookup validates the requested depth and the required parent codes, then delegates to
 * one of three CommonAPIService queries. The resource type endpoints read types from the service;
 * the fields variant joins each type with the ResourceType enum entry of the same code. The media
 * type endpoint needs no service and lists every ItemMediaType constant. Each response is wrapped
 * in RestResponseBody inside RestResponse, except the code lookup, which returns a bare list in a
 * ResponseEntity.
 */
package eco.archivecms.domain.common.controller;

import eco.archivecms.domain.common.model.request.CodeReqDto;
import eco.archivecms.domain.common.model.request.VisitLogReqDto;
import eco.archivecms.domain.common.model.response.CodeRespDto;
import eco.archivecms.domain.common.model.response.MediaTypeResponse;
import eco.archivecms.domain.common.model.response.ResourceFiledInfoRespDto;
import eco.archivecms.domain.common.model.response.ResourceTypeRespDto;
import eco.archivecms.domain.common.service.CommonAPIService;
import eco.archivecms.domain.contents.type.ItemMediaType;
import eco.archivecms.domain.contents.type.ResourceType;
import eco.archivecms.global.commodel.http.RestResponse;
import eco.archivecms.global.commodel.http.RestResponseBody;
import eco.archivecms.global.config.spring.annotation.ApiController;
import eco.archivecms.global.exception.CustomIllegalArgumentException;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@RequiredArgsConstructor
@Slf4j
@ApiController
public class CommonAPIController {
    private final CommonAPIService commonAPIService;

    @GetMapping("/common/code")
    public ResponseEntity<List<CodeRespDto>> getUnifiedCode(@ModelAttribute CodeReqDto reqDto) {

        String depth = reqDto.getDepth();

        // 빠른 유효성 검사
        if (depth == null || depth.isBlank()) {
            // A null or blank depth is rejected before the switch, so toUpperCase below never sees
            // null.
            throw new CustomIllegalArgumentException("depth는 필수입니다. (L, M, S 중 하나)");
        }

        // depth를 대문자로 변환 (일관성 확보)
        List<CodeRespDto> result;
        // Upper-casing lets lowercase input such as "m" match case "M". Any other value, for
        // example "X", falls to default and throws.
        switch (depth.toUpperCase()) {
            case "L":
                // The large-level lookup needs no parent code and receives the whole request DTO.
                result = commonAPIService.getMajorCode(reqDto);
                break;
            case "M":
                // The middle-level query takes lCode alone, so only lCode is required here, and
                // only that string is passed on rather than the request.
                if (reqDto.getLCode() == null || reqDto.getLCode().isBlank()) {
                    throw new CustomIllegalArgumentException("중분류 조회에는 lCode가 필요합니다.");
                }
                result = commonAPIService.getMajorMidCode(reqDto.getLCode());
                break;
            case "S":
                // The small-level lookup needs both parent codes; either one missing or blank
                // throws before the service is called.
                if (reqDto.getLCode() == null || reqDto.getLCode().isBlank() ||
                        reqDto.getMCode() == null || reqDto.getMCode().isBlank()) {
                    throw new CustomIllegalArgumentException("소분류 조회에는 lCode와 mCode가 필요합니다.");
                }
                result = commonAPIService.getMajorSmlCode(reqDto);
                break;
            default:
                throw new CustomIllegalArgumentException("depth는 L, M, S 중 하나여야 합니다.");
        }
        return ResponseEntity.ok(result);
    }

    @GetMapping("/common/type/resources")
    public RestResponse getResourceType() {
        List<ResourceTypeRespDto> result = commonAPIService.getItemResourceType();
        RestResponseBody<List<ResourceTypeRespDto>> body = RestResponseBody.<List<ResourceTypeRespDto>>builder()
                .result(result)
                .build();
        return new RestResponse(body);
    }

    @GetMapping("/common/type/resources/fields")
    public RestResponse getResourceFieldsByType() {

        // This is the same service list as the previous endpoint; each entry is matched to the
        // enum by its rsTypeCode.
        List<ResourceTypeRespDto> dbTypeList = commonAPIService.getItemResourceType();

        List<ResourceFiledInfoRespDto> typeFieldList = new ArrayList<>();

        // A null or empty list from the service yields an empty result list rather than an error.
        if (dbTypeList != null && !dbTypeList.isEmpty()) {
            for (ResourceTypeRespDto dbType : dbTypeList) {

                ResourceType resourceType = ResourceType.find(dbType.getRsTypeCode());

                // A database type whose code has no ResourceType constant is dropped, so the
                // result can be shorter than the database list.
                if (resourceType != null) {
                    ResourceFiledInfoRespDto typeField = ResourceFiledInfoRespDto.of(
                            dbType,
                            resourceType
                    );
                    typeFieldList.add(typeField);
                }
            }
        }

        RestResponseBody<List<ResourceFiledInfoRespDto>> body = RestResponseBody
                .<List<ResourceFiledInfoRespDto>>builder()
                .result(typeFieldList)
                .build();
        return new RestResponse(body);
    }


    @GetMapping("/common/type/media-type/extensions")
    public RestResponse getMediaTypeExtensions() {

        // The list is built from the enum alone, so its order follows the constant declaration
        // order and changes only when the enum does.
        ItemMediaType[] itemMediaTypes = ItemMediaType.values();

        List<MediaTypeResponse> typeFieldList = new ArrayList<>();
        for (ItemMediaType itemMediaType : itemMediaTypes) {
            MediaTypeResponse mediaTypeResponse = MediaTypeResponse.of(itemMediaType);

            typeFieldList.add(mediaTypeResponse);
        }


        RestResponseBody<List<MediaTypeResponse>> body = RestResponseBody
                .<List<MediaTypeResponse>>builder()
                .result(typeFieldList)
                .build();
        return new RestResponse(body);
    }

    @PostMapping("/common/visit/log")
    public RestResponse aggregateVisitLog(
            @RequestBody VisitLogReqDto request,
            HttpServletRequest httpRequest,
            HttpSession session
    ) {
        // 로그 기록에 실패해도 API 응답은 정상(200)으로 반환
        try {
            // The service receives the servlet request and the session as well as the body, so it
            // can read request and session details beyond the posted DTO.
            commonAPIService.aggregateVisitPageView(request, httpRequest, session);

            Map<String, Object> response = new HashMap<>();
            // The success response carries the container's session id so the caller can see which
            // session the view was recorded under.
            response.put("sessionId", session.getId());
            RestResponseBody<Map<String, Object>> responseBody = RestResponseBody.<Map<String, Object>>builder()
                    .result(response)
                    .build();
            return new RestResponse(responseBody);
        } catch (Exception e) {
            log.warn("fail to record visit log: {}", e.getMessage());
            return new RestResponse(HttpStatus.OK);
        }
    }

}
