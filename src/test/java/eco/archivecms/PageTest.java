/*
 * Requests pages through MockMvc against the seeded archive data and asserts fragments of the
 * rendered HTML. The pages covered are home, browsing by collection, series and file, the item
 * list and item detail, search, the PDF viewer, the info pages and the error pages. In the
 * expected links, & appears as &amp; and > as &gt;, because the pages are HTML-escaped.
 */
package eco.archivecms;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;

@Sql("/archive-data.sql")
class PageTest extends IntegrationTest {

    @Test
    void homeLinksToBrowsingAndSearch() throws Exception {
        mvc.perform(get("/")).andExpect(content().string(allOf(
                containsString("href=\"/sub\""), containsString("action=\"/page/search\""))));
    }

    @Test
    void browsingListsCollectionsSeriesAndFiles() throws Exception {
        // Without parameters, /sub lists collections with their counts in parentheses. Adding
        // c-code narrows the list to that collection's series, and adding s-code narrows it to the
        // series' files. Each deeper link carries all the codes chosen so far.
        mvc.perform(get("/sub")).andExpect(content().string(containsString(
                "<a href=\"/sub?c-code=CL00000002\">사진기록 (1)</a>")));
        mvc.perform(get("/sub").param("c-code", "CL00000001")).andExpect(content().string(allOf(
                containsString("<a href=\"/sub?c-code=CL00000001\">행정기록</a>"),
                containsString("href=\"/sub?c-code=CL00000001&amp;s-code=SR00000001\">회의록 (2)</a>"))));
        mvc.perform(get("/sub").param("c-code", "CL00000001").param("s-code", "SR00000001")).andExpect(content().string(
                containsString("href=\"/page/item-list?c-code=CL00000001&amp;s-code=SR00000001&amp;f-code=FL00000002\">1991년 회의록 (1)</a>")));
    }

    @Test
    void itemListShowsItemsTreeCountAndPages() throws Exception {
        // The sp parameter is carried into the page-2 link, and the file tree beside the list
        // still shows the sibling file with its count.
        mvc.perform(get("/page/item-list").param("c-code", "CL00000001").param("s-code", "SR00000001")
                        .param("f-code", "FL00000001").param("sp", "1"))
                .andExpect(content().string(allOf(
                        containsString("<h2>1990년 회의록 (2)</h2>"),
                        containsString("<a href=\"/page/items/IT00000002\">"),
                        containsString(">1991년 회의록 (1)</a>"),
                        containsString("f-code=FL00000001&amp;page=2&amp;sp=1\">2</a>"),
                        containsString("1 / 2 쪽, 전체 2건"))));
    }

    @Test
    void itemDetailShowsTheItemAndLogsTheView() throws Exception {
        // Thumbnails are served from /upload/image/th and piece images from /upload/image/pc. A
        // PDF piece links to the viewer with its display name as the name parameter. The
        // breadcrumb marks each level with (C), (S) and (F).
        mvc.perform(get("/page/items/IT00000001")).andExpect(content().string(allOf(
                containsString("<h2>제1차 운영위원회 회의록</h2>"),
                containsString("src=\"/upload/image/th/thumb-0001.png\""),
                containsString("src=\"/upload/image/pc/piece-0002.jpg\""),
                containsString("href=\"/page/viewer/pdf/piece-0001?name="),
                containsString("행정기록(C) &gt; 회의록(S) &gt; 1990년 회의록(F)"),
                containsString("운영위원회, 회의"),
                containsString("홍길동, 김철수"),
                containsString("https://source.example/a"))));
        // The detail request records a view in item_page_view_log under the item code.
        Integer views = jdbc.queryForObject("SELECT COUNT(*) FROM item_page_view_log WHERE item_code = 'IT00000001'", Integer.class);
        org.assertj.core.api.Assertions.assertThat(views).isEqualTo(2);
        // An unknown item code renders the not-found page with an item-specific message.
        mvc.perform(get("/page/items/IT00000004")).andExpect(content().string(allOf(
                containsString("페이지를 찾을 수 없습니다"), containsString("해당 아이템을 찾을 수 없습니다."))));
    }

    @Test
    void searchPageShowsResultsFacetsAndSort() throws Exception {
        // The chosen sortField is rendered as the selected sort option. The facet heading and the
        // "외 2건" summary come from the same search.
        mvc.perform(get("/page/search").param("keyword", "운영위원").param("sortField", "v"))
                .andExpect(content().string(allOf(
                        containsString("검색결과 3건"),
                        containsString("<h3>분류 (4)</h3>"),
                        containsString("<option value=\"v\" selected=\"selected\">"),
                        containsString("<a href=\"/page/items/IT00000003\">"),
                        containsString("도서관 연보 외 2건"))));
        // The same series code is added under a second collection, with its own name and file, and
        // the seeded item IT00000003 is attached to it. The link below shows that search resolves
        // the series name from the collection and series pair, not from the series code alone.
        jdbc.update("INSERT INTO archive_series VALUES ('CL00000002', 'SR00000001', '행사 회의록', 2)");
        jdbc.update("INSERT INTO archive_file VALUES ('CL00000002', 'SR00000001', 'FL00000009', '준비 회의', 1)");
        jdbc.update("INSERT INTO archive_item_parent VALUES ('IT00000003', 'CL00000002', 'SR00000001', 'FL00000009')");
        mvc.perform(get("/page/search").param("keyword", "운영위").param("collectionCode", "CL00000002")
                        .param("seriesCode", "SR00000001"))
                .andExpect(content().string(containsString("<a href=\"/sub?c-code=CL00000002&amp;s-code=SR00000001\">행사 회의록</a>")));
        // The v2 search page without a keyword renders without any result count.
        mvc.perform(get("/page/v2/search")).andExpect(status().isOk())
                .andExpect(content().string(not(containsString("검색결과"))));
    }

    @Test
    void pdfViewerLoadsTheFileServedUnderUploadPdf() throws Exception {
        // The viewer serves PDFs stored as <id>.pdf under item/piece in the upload folder, with
        // the id given without its extension.
        Path dir = Files.createDirectories(Path.of(UPLOAD, "item", "piece"));
        Files.writeString(dir.resolve("viewer-test.pdf"), "%PDF-1.4");
        mvc.perform(get("/page/viewer/pdf/viewer-test").param("name", "회의록.pdf"))
                .andExpect(content().string(allOf(containsString("<h2>회의록.pdf</h2>"),
                        containsString("<iframe src=\"/upload/pdf/viewer-test\""))));
        mvc.perform(get("/upload/pdf/viewer-test"))
                .andExpect(content().contentType(MediaType.APPLICATION_PDF))
                .andExpect(content().string("%PDF-1.4"));
        // A missing file gives 404 both from the raw PDF route and from the viewer page, which
        // then renders the not-found page.
        mvc.perform(get("/upload/pdf/no-such")).andExpect(status().isNotFound());
        mvc.perform(get("/page/viewer/pdf/no-such").param("name", "x")).andExpect(status().isNotFound())
                .andExpect(content().string(containsString("페이지를 찾을 수 없습니다")));
    }

    @Test
    void infoPagesAndFragments() throws Exception {
        // Each pair is a path and a fragment its page must contain. The last three pairs are the
        // shared layout fragments.
        String[][] pages = {{"/page/intro", "<h2>소개</h2>"}, {"/page/bi", "<h2>BI</h2>"}, {"/page/guide", "<h2>이용안내</h2>"},
                {"/page/facilities", "<h2>시설안내</h2>"}, {"/page/copyright", "<h2>저작권 정책</h2>"},
                {"/page/common/layout", "<header>"}, {"/page/common/header", "<header>"}, {"/page/common/footer", "<footer>"}};
        for (String[] page : pages) {
            mvc.perform(get(page[0])).andExpect(content().string(containsString(page[1])));
        }
        // The location page must render with no script tag at all.
        mvc.perform(get("/page/location")).andExpect(content().string(allOf(
                containsString("<h2>오시는 길</h2>"), not(containsString("<script")))));
    }

    @Test
    void errorsRenderTheirPagesAndApiErrorsJson() throws Exception {
        // The error page reads the standard servlet error attributes. Without an /api request URI
        // it renders HTML showing the status code and message.
        mvc.perform(get("/error").requestAttr("jakarta.servlet.error.status_code", 404))
                .andExpect(content().string(allOf(containsString("오류 코드 404"),
                        containsString("요청하신 페이지를 찾을 수 없습니다."))));
        mvc.perform(get("/error").requestAttr("jakarta.servlet.error.status_code", 500)
                        .requestAttr("jakarta.servlet.error.request_uri", "/api/x"))
                .andExpect(content().string(containsString("오류 코드 500")));
        // A 404 whose original URI is under /api is answered as JSON.
        mvc.perform(get("/error").requestAttr("jakarta.servlet.error.status_code", 404)
                        .requestAttr("jakarta.servlet.error.request_uri", "/api/x"))
                .andExpect(content().contentTypeCompatibleWith(MediaType.APPLICATION_JSON));
    }
}
