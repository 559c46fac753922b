/*
 * Provides shared lookups and logging backed by CommonMapper: it stores editor image metadata,
 * fetches the next archive identifier for a prefix, lists classification codes and resource types,
 * and records visits. The code lookups convert each mapper row with CodeRespDto::fromVo, while the
 * resource type list is returned exactly as the mapper gives it. Visit logging keys both of its
 * tables by the HTTP session id. It adds one visit row the first time a session is seen and one
 * page view row on every call.
 */
package eco.archivecms.domain.common.service;

import eco.archivecms.domain.common.mapper.CommonMapper;
import eco.archivecms.domain.common.model.MyBatisString;
import eco.archivecms.domain.common.model.SiteType;
import eco.archivecms.domain.common.model.request.CodeReqDto;
import eco.archivecms.domain.common.model.request.PageViewLogRequest;
import eco.archivecms.domain.common.model.request.VisitLogReqDto;
import eco.archivecms.domain.common.model.request.VisitLogRequest;
import eco.archivecms.domain.common.model.response.CodeRespDto;
import eco.archivecms.domain.common.model.response.ResourceTypeRespDto;
import eco.archivecms.domain.contents.type.IdentifyPrefix;
import eco.archivecms.global.exception.BusinessException;
import eco.archivecms.global.utils.api.UserAgentParser;
import eco.archivecms.global.utils.file.FileDto;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.util.List;
import java.util.UUID;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
@RequiredArgsConstructor
public class CommonAPIService {
    private final CommonMapper commonMapper;
    private final UserAgentParser userAgentParser;

    /**
     * A zero row count from the insert is treated as failure. BusinessException is unchecked here,
     * since the method declares no throws clause, so the transaction is rolled back.
     */
    @Transactional
    public void saveEditorImageInfo(FileDto fileDto) {

        int result = commonMapper.saveEditorImageInfo(fileDto);

        if (result == 0) throw new BusinessException("이미지 정보 저장 실패");
    }

    /**
     * Wraps the category's prefix in a MyBatisString as the mapper parameter and returns whatever
     * identifier the mapper query produces for that prefix.
     */
    public String getNextIdentifier(@NonNull IdentifyPrefix categoryType) {

        MyBatisString myBatisString = new MyBatisString();
        myBatisString.setValue(categoryType.getPrefix());

        return commonMapper.getNextArchiveIdentifyCode(myBatisString);
    }

    /**
     * 대분류 코드 목록 조회 (페이징X)
     * @param reqDto 요청 정보
     * @return 응답 정보
     */
    public List<CodeRespDto> getMajorCode(CodeReqDto reqDto) {

        return commonMapper.getMajorCode(reqDto).stream().map(CodeRespDto::fromVo).toList();
    }

    /**
     * 대분류 - 중분류 코드 목록 조회 (페이징X)
     * @param lCode 대분류 코드
     * @return 응답 정보
     */
    public List<CodeRespDto> getMajorMidCode(@NonNull String lCode) {

        return commonMapper.getMajorMidCode(lCode).stream().map(CodeRespDto::fromVo).toList();
    }

    /**
     * 대분류 - 소분류 코드 목록 조회 (페이징X)
     * @param reqDto 요청 정보
     * @return 응답 정보
     */
    public List<CodeRespDto> getMajorSmlCode(@NonNull CodeReqDto reqDto) {

        return commonMapper.getMajorSmlCode(reqDto).stream().map(CodeRespDto::fromVo).toList();
    }

    /**
     * 구분 목록 조회 (페이징X)
     * @return 응답 정보
     */
    public List<ResourceTypeRespDto> getItemResourceType() {

        // Unlike the code lookups, no vo conversion happens here; the mapper already yields
        // response DTOs.
        return commonMapper.getItemResourceTypeList();
    }

    /**
     * Records a visit for the current HTTP session. A visit row is inserted only when no row
     * exists yet for the session id, and a page view row is inserted on every call. Insert
     * failures only log a warning and never throw, so a page view is still written even if the
     * visit insert affected no rows.
     */
    @Transactional
    public void aggregateVisitPageView(VisitLogReqDto request, HttpServletRequest httpRequest, HttpSession session) {

        String sessionId = session.getId();
        String userAgent = httpRequest.getHeader("User-Agent");
        String pageUrl = request.getPageUrl();
        String referer = request.getReferer();

        // Both the visit row and the page view row are tagged with the fixed site type
        // RECORD_SHARING_CENTER.
        String siteType = SiteType.RECORD_SHARING_CENTER.getCode();

        // Device, OS and browser are derived from the User-Agent header and are used only if this
        // turns out to be a new session.
        UserAgentParser.ParsedUserAgent parsed = userAgentParser.parse(userAgent);

        log.info("방문 기록: sessionId={}, pageUrl={}", sessionId, pageUrl);

        // A count of zero means this session id has no visit row yet, so this page becomes its
        // first page.
        int count = commonMapper.checkSameSession(sessionId);
        boolean isNewSession = count == 0;

        // 세션이 없으면 새로 생성
        if (isNewSession) {
            // 방문 로그 생성
            VisitLogRequest visitLog = VisitLogRequest.builder()
                    .sessionId(sessionId)
                    .deviceType(parsed.getDeviceType())
                    .ipAddress(httpRequest.getRemoteAddr())
                    .osType(parsed.getOsType())
                    .browserType(parsed.getBrowserType())
                    .firstPage(pageUrl)
                    .siteType(siteType)
                    .build();

            int result = commonMapper.insertVisitLog(visitLog);
            // Zero or negative row counts are only logged, so visit logging never fails the
            // request.
            if (result <= 0) log.warn("visit log insert db failed: sessionId={}", sessionId);

            log.info("신규 세션: sessionId={}, firstPage={}", sessionId, pageUrl);
        }

        // A fresh random id per call keeps repeated views of the same page in one session as
        // separate rows.
        String logId = UUID.randomUUID().toString();

        // 페이지 뷰 기록
        PageViewLogRequest pageViewLog = PageViewLogRequest.builder()
                .logId(logId)
                .sessionId(sessionId)
                .requestUri(pageUrl)
                .referrerUrl(referer)
                .siteType(siteType)
                .build();

        int pvResult = commonMapper.insertPageViewLog(pageViewLog);
        if (pvResult <= 0) log.warn("page view log insert db failed: sessionId={}, pageUrl={}", sessionId, pageUrl);

        log.info("페이지뷰 기록: sessionId={}, pageUrl={}", sessionId, pageUrl);
    }
}
