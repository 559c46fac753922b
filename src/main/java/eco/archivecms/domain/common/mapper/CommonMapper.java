/*
 * Declares MyBatis mapper operations for editor image records, archive identifier codes, keyword
 * lookups, the major, mid and small code levels, item resource types, and visit and page-view
 * logs. MyBatis supplies the implementation and binds each method to the mapped statement of the
 * same name.
 */
package eco.archivecms.domain.common.mapper;

import eco.archivecms.domain.common.model.MyBatisString;
import eco.archivecms.domain.common.model.request.CodeReqDto;
import eco.archivecms.domain.common.model.request.PageViewLogRequest;
import eco.archivecms.domain.common.model.request.VisitLogRequest;
import eco.archivecms.domain.common.model.response.ResourceTypeRespDto;
import eco.archivecms.domain.common.model.vo.CodeVo;
import eco.archivecms.domain.contents.model.comm.response.ArchiveKeywordResponse;
import eco.archivecms.global.utils.file.FileDto;

import java.util.List;

import lombok.NonNull;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @FileName   : CommonMapper .java
 * @Description : 공동 Mapper
 *
 */
@Mapper
public interface CommonMapper {
    int saveEditorImageInfo(FileDto fileDto);

    String getNextArchiveIdentifyCode(MyBatisString formatDataString);

    List<ArchiveKeywordResponse> getArchiveKeywordList(@NonNull String keyword);

    List<CodeVo> getMajorCode(CodeReqDto codeReqDto);

    List<CodeVo> getMajorMidCode(@NonNull String currentMajorCode);

    List<CodeVo> getMajorSmlCode(@NonNull CodeReqDto codeReqDto);

    CodeVo getOneCommonCode(@Param("code") String code);

    int getExistOneItemResourceType(@Param("code") String code);

    List<ResourceTypeRespDto> getItemResourceTypeList();

    /**
     * Returns the int result of the mapped statement for one session id, which the SQL sees under
     * the name sessionId.
     */
    int checkSameSession(@Param("sessionId") String sessionId);

    int insertVisitLog(VisitLogRequest user);

    int insertPageViewLog(PageViewLogRequest visitLog);
}
