/*
 * Integration tests of the holdings search, run three ways: through the /api/ext/alpas/search
 * endpoint, directly through AlpasService, and through the /page/search page. Before the tests,
 * the class makes sure a server answers on local port 18081, launching stubs/alpas/AlpasStub.java
 * as a child JVM if none does, and it ends that process afterwards. The titles and counts expected
 * below are the ones that server returns for each keyword.
 */
package eco.archivecms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import eco.archivecms.domain.common.service.AlpasService;
import eco.archivecms.global.infra.alpas.model.AlpasBook;
import eco.archivecms.global.infra.alpas.model.AlpasHost;
import eco.archivecms.global.infra.alpas.model.AlpasSearchRequest;
import eco.archivecms.global.infra.alpas.type.AlpasSearchSortField;
import eco.archivecms.global.infra.alpas.type.AlpasSortMethod;

import java.io.File;
import java.net.Socket;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The holdings search end to end, through the ALPAS stand-in in stubs/ (started here unless it runs).
 */
class AlpasSearchTest extends IntegrationTest {
    /**
     * Used both by the readiness probe and as the port of the host handed to AlpasService.
     */
    private static final int PORT = 18081;
    /**
     * Stays null when a server was already listening, so stopStub leaves that one running.
     */
    private static Process stub;

    @Autowired
    private AlpasService alpasService;

    @BeforeAll
    static void startStub() throws Exception {
        // Reuses a server that already listens on the port instead of starting a second one.
        if (answers()) return;
        // Uses the same JDK as the tests and runs the .java file directly through the single-file
        // source launcher.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        stub = new ProcessBuilder(java, "stubs/alpas/AlpasStub.java", String.valueOf(PORT)).inheritIO().start();
        // Polls up to 100 times at 200 ms, about 20 seconds in all; if the server never answers,
        // nothing fails here and the tests go on.
        for (int i = 0; i < 100 && !answers(); i++) Thread.sleep(200);
    }

    @AfterAll
    static void stopStub() {
        if (stub != null) stub.destroy();
    }

    /**
     * True once a TCP connection to the port opens; any exception, such as a refused connection,
     * counts as not up.
     */
    private static boolean answers() {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    void holdingsOfTheKeywordWithPagination() throws Exception {
        // A keyword padded with spaces is expected to give the four matches, which fit on a single
        // page.
        mvc.perform(get("/api/ext/alpas/search").param("keyword", " 아카이브 "))
                .andExpect(jsonPath("$.result.totalCount").value(4))
                .andExpect(jsonPath("$.result.searchList", hasSize(4)))
                .andExpect(jsonPath("$.result.searchList[*].title", hasItems("디지털 아카이브 입문", "아카이브 운영 실무")))
                .andExpect(jsonPath("$.pagination.totalCnt").value(4))
                .andExpect(jsonPath("$.pagination.pageCnt").value(1));
        // Seven hits at six per page make two pages (7 / 6 rounded up), and the first page returns
        // six rows.
        mvc.perform(get("/api/ext/alpas/search").param("keyword", "출판"))
                .andExpect(jsonPath("$.result.totalCount").value(7))
                .andExpect(jsonPath("$.result.totalPage").value(2))
                .andExpect(jsonPath("$.result.searchList", hasSize(6)))
                .andExpect(jsonPath("$.result.searchList[0].loanAbleYn").value("Y"))
                .andExpect(jsonPath("$.result.searchList[1].loanAbleDesc").value("대출중"))
                .andExpect(jsonPath("$.pagination.sizePerPage").value(6))
                .andExpect(jsonPath("$.pagination.pageCnt").value(2));
        // Two words narrow the result to one title.
        mvc.perform(get("/api/ext/alpas/search").param("keyword", "아카이브 운영"))
                .andExpect(jsonPath("$.result.totalCount").value(1))
                .andExpect(jsonPath("$.result.searchList[0].title").value("아카이브 운영 실무"));
        // With no hits, searchList is absent from the JSON rather than an empty array.
        mvc.perform(get("/api/ext/alpas/search").param("keyword", "없는 책"))
                .andExpect(jsonPath("$.result.totalCount").value(0))
                .andExpect(jsonPath("$.result.searchList").doesNotExist());
    }

    @Test
    void eachPageOfASearchIsFetchedAndSortsAreSentByTheirApiNames() {
        // Points AlpasService straight at the local server's port.
        AlpasHost host = new AlpasHost("127.0.0.1", "archive");
        host.setPort(PORT);
        var first = alpasService.search(host, AlpasSearchRequest.builder().keyword("출판").current_page(1).build());
        var second = alpasService.search(host, AlpasSearchRequest.builder().keyword("출판").current_page(2).build());
        // Page 2 of the seven hits holds the one leftover title, and it repeats none from page 1.
        assertThat(second.getSearchList()).extracting(AlpasBook::getTitle).hasSize(1)
                .doesNotContainAnyElementsOf(first.getSearchList().stream().map(AlpasBook::getTitle).toList());

        // Sort enums are sent under the server's own parameter values: publicationDate as
        // publish_year and DESC as desc.
        Map<String, String> query = AlpasSearchRequest.builder().keyword("a")
                .sort_field(AlpasSearchSortField.publicationDate).sort_method(AlpasSortMethod.DESC).build().buildQueryString();
        assertThat(query).containsEntry("sort_field", "publish_year").containsEntry("sort_method", "desc");
    }

    @Test
    void searchPageListsTheHoldingsOfItsKeyword() throws Exception {
        // The rendered page shows matches as table cells and a fixed message when there are none.
        mvc.perform(get("/page/search").param("keyword", "회의록"))
                .andExpect(content().string(containsString("<td>회의록 작성법</td>")));
        mvc.perform(get("/page/search").param("keyword", "없는 책"))
                .andExpect(content().string(containsString("소장 도서가 없습니다.")));
    }
}
