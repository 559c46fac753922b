/*
 * Checks the common-data service and the code mapper against the database that the archive data
 * script seeds. The first test stores an editor image record and checks the next identifier for
 * each prefix. The second test lists, counts, renames and adds common codes. Its steps must run in
 * the order written, because the one insert DTO carries each new L and M code into the next,
 * lower-level insert.
 */
package eco.archivecms;

import static org.assertj.core.api.Assertions.assertThat;

import eco.archivecms.domain.common.mapper.CodeMapper;
import eco.archivecms.domain.common.model.request.CodeInsertReqDto;
import eco.archivecms.domain.common.model.request.CodeSearchReqDto;
import eco.archivecms.domain.common.model.request.CodeUpdateReqDto;
import eco.archivecms.domain.common.model.vo.CodeVo;
import eco.archivecms.domain.common.service.CommonAPIService;
import eco.archivecms.domain.contents.type.IdentifyPrefix;
import eco.archivecms.domain.contents.utils.CodeValidatorUtil;
import eco.archivecms.global.utils.file.FileDto;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.jdbc.Sql;

/**
 * Spring runs this class-level script before each test method, so the expected counts, code orders
 * and next identifiers all depend on what the script loads.
 */
@Sql("/archive-data.sql")
class CommonDataTest extends IntegrationTest {

    @Autowired
    CommonAPIService commonAPIService;

    @Autowired
    CodeMapper codeMapper;

    @Test
    void editorImageInfoIsStoredAndNextIdentifierFollowsTheHighestCode() {
        FileDto image = new FileDto();
        image.setFileOriginalName("그림.png");
        image.setSaveUuid("editor-uuid-1");
        image.setFileExt("png");
        image.setSize(77);
        // Saving writes the generated key back into the passed DTO's idx. The positive-idx check
        // and the file_size lookup that follows both rely on that.
        commonAPIService.saveEditorImageInfo(image);
        assertThat(image.getIdx()).isPositive();
        assertThat(jdbc.queryForObject("SELECT file_size FROM editor_image WHERE idx = ?", Long.class, image.getIdx()))
                .isEqualTo(77L);

        // An identifier is a two-letter prefix followed by an eight-digit, zero-padded number. It
        // must also pass the identify-code check on the next line.
        String next = commonAPIService.getNextIdentifier(IdentifyPrefix.ITEM);
        assertThat(next).isEqualTo("IT00000005");
        assertThat(CodeValidatorUtil.isNotValidIdentifyCode(next)).isFalse();
        assertThat(commonAPIService.getNextIdentifier(IdentifyPrefix.FILE)).isEqualTo("FL00000004");
        assertThat(commonAPIService.getNextIdentifier(IdentifyPrefix.SERIES)).isEqualTo("SR00000003");
    }

    @Test
    void commonCodesAreListedCountedRenamedAndAdded() {
        CodeSearchReqDto search = new CodeSearchReqDto();
        // A page size of 3 limits the list but not the count, so the count is 6 while the list
        // holds only the first three codes, in the order shown.
        search.setPageSize(3);
        assertThat(codeMapper.getCommonCodeCount(search)).isEqualTo(6);
        assertThat(codeMapper.getCommonCode(search)).extracting(CodeVo::commonCode)
                .containsExactly("C05M00S00", "C05M01S00", "C02M00S00");
        // The page size of 3 is still set when the keyword is added, and the count drops from 6 to
        // 2.
        search.setSearchKeyword("유형");
        assertThat(codeMapper.getCommonCodeCount(search)).isEqualTo(2);

        CodeUpdateReqDto update = new CodeUpdateReqDto();
        update.setCommonCode("C02M01S00");
        update.setMName("공공누리");
        // The mapper returns the number of rows it updated. Exactly one code matches here.
        assertThat(codeMapper.updateCommonCode(update)).isEqualTo(1);
        assertThat(codeMapper.getMcodeList("C02")).extracting(CodeVo::mName).containsExactly("공공누리");

        CodeInsertReqDto insert = new CodeInsertReqDto();
        // getNextCode reads the level from the DTO to decide which segment to advance. With "L"
        // and C05 as the highest seeded large code, it yields C06.
        insert.setLevel("L");
        insert.setLCode(codeMapper.getNextCode(insert));
        insert.setLName("매체");
        insert.setLOrder("3");
        assertThat(insert.getLCode()).isEqualTo("C06");
        assertThat(codeMapper.insertLcode(insert)).isEqualTo(1);
        insert.setLevel("M");
        // The M and S codes are computed after the L code (and then the M code) is set on the same
        // DTO. This is why the final lookup finds the new row under C06M01S01.
        insert.setMCode(codeMapper.getNextCode(insert));
        insert.setMName("종이");
        assertThat(codeMapper.insertMcode(insert)).isEqualTo(1);
        insert.setLevel("S");
        insert.setSCode(codeMapper.getNextCode(insert));
        insert.setSName("한지");
        assertThat(codeMapper.insertScode(insert)).isEqualTo(1);
        // The expected order C05, C02, C06 is not sorted by code. The new C06, inserted with L
        // order 3, comes last.
        assertThat(codeMapper.getLcodeList()).extracting(CodeVo::lCode).containsExactly("C05", "C02", "C06");
        insert.setLevel("S");
        // Once S01 exists under C06 and M01, asking again at level S gives S02.
        assertThat(codeMapper.getNextCode(insert)).isEqualTo("S02");
        assertThat(jdbc.queryForObject("SELECT code_name FROM common_code WHERE common_code = 'C06M01S01'", String.class))
                .isEqualTo("한지");
    }
}
