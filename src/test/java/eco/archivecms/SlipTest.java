/*
 * Unit tests of helpers that need no Spring context: the facet tree builder, the example Excel
 * reader, the user-agent parser, the pagination built from a library holdings response, the
 * Pagination paging flags, and AES with the default IV.
 */
package eco.archivecms;

import static org.assertj.core.api.Assertions.assertThat;

import eco.archivecms.domain.common.model.AlpasResponseBinder;
import eco.archivecms.domain.common.model.response.AlpasHaveBook;
import eco.archivecms.domain.common.model.response.AlpasHaveBookResponse;
import eco.archivecms.domain.contents.model.item.response.ItemParentResponse;
import eco.archivecms.domain.contents.model.item.response.ItemSetFacetResponse;
import eco.archivecms.domain.contents.utils.ItemSetFacetBuilder;
import eco.archivecms.global.commodel.Pagination;
import eco.archivecms.global.utils.api.UserAgentParser;
import eco.archivecms.global.utils.encryption.aes.AesEncryptUtil;
import eco.archivecms.global.utils.excel.model.ExcelReadResult;
import eco.archivecms.global.utils.excel.model.SampleDto;
import eco.archivecms.global.utils.excel.reader.ExampleExcelReader;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The rules under the jobs that once gave wrong results. */
class SlipTest {

    /**
     * Builds one parent row from its collection, series and file codes plus that file's item
     * count.
     */
    private static ItemParentResponse row(String c, String s, String f, int count) {
        ItemParentResponse row = new ItemParentResponse();
        row.setArchiveCollectionCode(c);
        row.setArchiveSeriesCode(s);
        row.setArchiveFileCode(f);
        row.setItemCount(count);
        return row;
    }

    @Test
    void facetTreeCountsEachRowOnceAtEveryLevel() {
        // Each level sums its children once. C1 gets 5 + 3 = 8, its series S1 also 8, and its
        // files keep 5 and 3. C2 gets 4.
        List<ItemSetFacetResponse> tree = new ItemSetFacetBuilder().buildTree(List.of(
                row("C1", "S1", "F1", 5), row("C1", "S1", "F2", 3), row("C2", "S2", "F3", 4)));
        assertThat(tree).extracting(ItemSetFacetResponse::getCount).containsExactly(8, 4);
        assertThat(tree.get(0).getChildren().get(0).getCount()).isEqualTo(8);
        assertThat(tree.get(0).getChildren().get(0).getChildren()).extracting(ItemSetFacetResponse::getCount)
                .containsExactly(5, 3);
    }

    @Test
    void exampleReaderReturnsEveryRowAndSkipsUnwrittenOnes() throws Exception {
        // Uses the shared sheet helper. Lee has no email and still comes back, because this reader
        // does not reject rows with missing cells. The unwritten sheet row 2 is skipped, which
        // leaves row indexes 1, 3 and 4.
        var result = new ExampleExcelReader().readAndCheck(ExcelTest.sheet("sample.xlsx",
                new String[]{"Kim", "k@x.org"}, null, new String[]{"Lee"}, new String[]{"Park", null, "memo"}));
        assertThat(result).isInstanceOf(ExcelReadResult.Success.class);
        List<SampleDto> rows = ((ExcelReadResult.Success<List<SampleDto>>) result).data();
        assertThat(rows).extracting(SampleDto::getName).containsExactly("Kim", "Lee", "Park");
        assertThat(rows).extracting(SampleDto::getRowIndex).containsExactly(1, 3, 4);
        assertThat(rows.get(2).getRemark()).isEqualTo("memo");
    }

    @Test
    void userAgentsOfPhonesTabletsAndDesktops() {
        UserAgentParser parser = new UserAgentParser();
        // "iPhone" maps to MOBILE and "iPad" to TABLET, both on iOS. The desktop agent holds both
        // Chrome and Safari tokens and is expected as Chrome. The Android agent holds an Edg token
        // and is expected as Edge, so the more specific browser token wins.
        var iphone = parser.parse("Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 "
                + "Version/17.0 Mobile/15E148 Safari/604.1");
        assertThat(List.of(iphone.getDeviceType(), iphone.getOsType(), iphone.getBrowserType()))
                .containsExactly("MOBILE", "iOS", "Safari");
        var ipad = parser.parse("Mozilla/5.0 (iPad; CPU OS 16_6 like Mac OS X) AppleWebKit/605.1.15 Safari/604.1");
        assertThat(List.of(ipad.getDeviceType(), ipad.getOsType())).containsExactly("TABLET", "iOS");
        var mac = parser.parse("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 Chrome/120.0 Safari/537.36");
        assertThat(List.of(mac.getDeviceType(), mac.getOsType(), mac.getBrowserType()))
                .containsExactly("PC", "Mac OS X", "Chrome");
        var android = parser.parse("Mozilla/5.0 (Linux; Android 14) Chrome/120.0 Mobile Safari/537.36 Edg/120.0");
        assertThat(List.of(android.getDeviceType(), android.getOsType(), android.getBrowserType()))
                .containsExactly("MOBILE", "Android", "Edge");
    }

    @Test
    void alpasPaginationFollowsTheServersPageSize() {
        // The server's page size of 6 is used, so 30 rows make 30 / 6 = 5 pages, and page 5 starts
        // at row (5 − 1) × 6 + 1 = 25.
        AlpasHaveBookResponse response = new AlpasHaveBookResponse();
        response.setTotalCount(30);
        response.setCurrentPage(5);
        response.setSizePerPage(6);
        response.setSearchList(List.of(new AlpasHaveBook()));
        Pagination pagination = AlpasResponseBinder.fromSearchResult(response);
        assertThat(pagination.getPageCnt()).isEqualTo(5);
        assertThat(pagination.getCurrentPageNo()).isEqualTo(5);
        assertThat(pagination.getStartRowNum()).isEqualTo(25);

        // An empty result list yields a total of zero, even though the response still reports 30.
        response.setSearchList(List.of());
        assertThat(AlpasResponseBinder.fromSearchResult(response).getTotalCnt()).isZero();
    }

    @Test
    void nextIsFalseOnlyOnTheLastPage() {
        Pagination pagination = new Pagination();
        // With 300 rows, page 10 still has a next page and ends its page block at 10. Page 30 has
        // no next page but has a previous one, and a 5-row result on page 1 has neither.
        pagination.setPageInfo(10, 10, -1, 10, 300);
        assertThat(pagination.isNext()).isTrue();
        assertThat(pagination.getEndPageNo()).isEqualTo(10);
        pagination.setPageInfo(30, 10, -1, 10, 300);
        assertThat(pagination.isNext()).isFalse();
        assertThat(pagination.isPrev()).isTrue();
        pagination.setPageInfo(1, 10, -1, 10, 5);
        assertThat(pagination.isNext()).isFalse();
        assertThat(pagination.isPrev()).isFalse();
        pagination.pageDefaultInfo(1, 50);
        assertThat(List.of(pagination.getStartPageNo(), pagination.getEndPageNo())).containsExactly(1, 2);
    }

    @Test
    void aesRoundTripsWithTheDefaultIv() throws Exception {
        // The two-argument overloads use a default IV. The same text under another key gives a
        // different ciphertext.
        String cipher = AesEncryptUtil.encrypt("기록물 archive", "secret-key");
        assertThat(AesEncryptUtil.decrypt(cipher, "secret-key")).isEqualTo("기록물 archive");
        assertThat(cipher).isNotEqualTo(AesEncryptUtil.encrypt("기록물 archive", "other-key"));
    }
}
