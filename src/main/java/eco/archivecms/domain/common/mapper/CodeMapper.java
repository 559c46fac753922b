package eco.archivecms.domain.common.mapper;

import eco.archivecms.domain.common.model.request.CodeInsertReqDto;
import eco.archivecms.domain.common.model.request.CodeSearchReqDto;
import eco.archivecms.domain.common.model.request.CodeUpdateReqDto;
import eco.archivecms.domain.common.model.vo.CodeVo;

import java.util.List;

import lombok.NonNull;

import org.apache.ibatis.annotations.Mapper;

/**
 * 기본코드 관리 MAPPER
 *
 */
@Mapper
public interface CodeMapper {

    /**
     * 코드 조회
     *
     * @param codeSearchReqDto
     * @return List<CodeVo>
     */
    List<CodeVo> getCommonCode(CodeSearchReqDto codeSearchReqDto);

    /**
     * 코드 총 개수 조회
     *
     * @param codeSearchReqDto
     * @return int
     */
    int getCommonCodeCount(CodeSearchReqDto codeSearchReqDto);

    /**
     * 코드명 수정
     *
     * @param codeUpdateReqDto
     * @return int
     */
    int updateCommonCode(@NonNull CodeUpdateReqDto codeUpdateReqDto);

    /**
     * 대분류 목록 조회
     *
     * @return List<CodeVo>
     */
    List<CodeVo> getLcodeList();

    /**
     * 중분류 목록 조회
     *
     * @param lCode
     * @return List<CodeVo>
     */
    List<CodeVo> getMcodeList(@NonNull String lCode);

    /**
     * 다음 코드 구하기
     *
     * @param codeInsertReqDto
     * @return String
     */
    String getNextCode(@NonNull CodeInsertReqDto codeInsertReqDto);

    /**
     * 대분류 코드 등록
     *
     * @param codeInsertReqDto
     * @return int
     */
    int insertLcode(@NonNull CodeInsertReqDto codeInsertReqDto);

    /**
     * 중분류 코드 등록
     *
     * @param codeInsertReqDto
     * @return int
     */
    int insertMcode(@NonNull CodeInsertReqDto codeInsertReqDto);

    /**
     * 소분류 코드 등록
     *
     * @param codeInsertReqDto
     * @return int
     */
    int insertScode(@NonNull CodeInsertReqDto codeInsertReqDto);
}
