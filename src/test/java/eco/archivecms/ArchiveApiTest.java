/*
 * Integration tests of the public archive API over rows loaded from archive-data.sql. They cover
 * common codes by level, resource types, visit logging, item search, category trees, item detail,
 * facets and listings. Each check names exact codes, counts and orders from that data, so a change
 * to the SQL file means updating these expectations.
 */
package eco.archivecms;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.jdbc.Sql;

/**
 * Declared on the class, so the script runs before each test method.
 */
@Sql("/archive-data.sql")
class ArchiveApiTest extends IntegrationTest {

    @Test
    void commonCodesByLevel() throws Exception {
        // A lower-case "l" is accepted, and contains() pins the order, so C05 must come before
        // C02.
        mvc.perform(get("/api/common/code").param("depth", "l"))
                .andExpect(jsonPath("$[*].commonCode", contains("C05M00S00", "C02M00S00")));
        // The middle level is filtered by lCode and returns only C02's middle codes.
        mvc.perform(get("/api/common/code").param("depth", "M").param("lCode", "C02"))
                .andExpect(jsonPath("$[*].commonCode", contains("C02M01S00")))
                .andExpect(jsonPath("$[0].mname").value("공공저작물"));
        // The small level needs both lCode and mCode. orderPath is a '>'-joined path of
        // three-digit parts, one per level.
        mvc.perform(get("/api/common/code").param("depth", "S").param("lCode", "C02").param("mCode", "M01"))
                .andExpect(jsonPath("$[*].sname", contains("제2유형", "제1유형")))
                .andExpect(jsonPath("$[0].orderPath").value("002>001>001"));
    }

    @Test
    void resourceTypesAndTheirFields() throws Exception {
        // RS99 is among the types but is left out of the fields list.
        mvc.perform(get("/api/common/type/resources"))
                .andExpect(jsonPath("$.result[*].rsTypeCode", contains("RS01", "RS03", "RS99")));
        // result[1] is RS03, and its second field is majorCharacter.
        mvc.perform(get("/api/common/type/resources/fields"))
                .andExpect(jsonPath("$.result[*].rsTypeCode", contains("RS01", "RS03")))
                .andExpect(jsonPath("$.result[1].resourceFieldList[1].fieldName").value("majorCharacter"));
    }

    @Test
    void visitIsLoggedOncePerSessionAndEveryPageView() throws Exception {
        // MockHttpSession ids come from a counter that restarts with each JVM, so rows left under
        // the same id by earlier runs are deleted first.
        MockHttpSession session = new MockHttpSession();
        jdbc.update("DELETE FROM visit_log WHERE session_id = ?", session.getId());
        jdbc.update("DELETE FROM page_view_log WHERE session_id = ?", session.getId());
        // Two posts in one session must log the visit once but the page view twice, giving the
        // counts 1 and 2 below.
        for (int i = 0; i < 2; i++) {
            mvc.perform(post("/api/common/visit/log").session(session).header("User-Agent", "Mozilla/5.0 (Windows NT 10.0) Chrome/120.0")
                            .contentType(MediaType.APPLICATION_JSON)
                            .content("{\"pageUrl\":\"/page/intro\",\"referer\":\"/\"}"))
                    .andExpect(jsonPath("$.result.sessionId").value(session.getId()));
        }
        Integer visits = jdbc.queryForObject("SELECT COUNT(*) FROM visit_log WHERE session_id = ?", Integer.class, session.getId());
        Integer views = jdbc.queryForObject("SELECT COUNT(*) FROM page_view_log WHERE session_id = ? AND request_uri = '/page/intro'",
                Integer.class, session.getId());
        org.assertj.core.api.Assertions.assertThat(visits).isEqualTo(1);
        org.assertj.core.api.Assertions.assertThat(views).isEqualTo(2);
    }

    @Test
    void itemSearchSortsOrdersNarrowsAndPages() throws Exception {
        // Both matches come back with IT00000002 first under these sort codes. The second carries
        // its joined creator text and its thumbnail name.
        mvc.perform(get("/api/search").param("keyword", "회의록").param("sortField", "an").param("orderType", "de"))
                .andExpect(jsonPath("$.totalCount").value(2))
                .andExpect(jsonPath("$.searchList[*].itemIdentifier", contains("IT00000002", "IT00000001")))
                .andExpect(jsonPath("$.searchList[1].creatorDetailInfo").value("운영위원회 외 1건"))
                .andExpect(jsonPath("$.searchList[1].thumbnailFileName").value("thumb-0001.png"));
        // withInKeyword narrows the results for "회" to those that also match "2차".
        mvc.perform(get("/api/search").param("keyword", "회").param("withInKeyword", "2차"))
                .andExpect(jsonPath("$.searchList[*].itemIdentifier", contains("IT00000002")));
        // Three items at two per page make two pages, and page 2 holds only the third item.
        mvc.perform(get("/api/search").param("sortField", "ca").param("sizePerPage", "2").param("page", "2"))
                .andExpect(jsonPath("$.totalCount").value(3))
                .andExpect(jsonPath("$.totalPage").value(2))
                .andExpect(jsonPath("$.searchList[*].itemIdentifier", contains("IT00000003")));
    }

    @Test
    void categoriesAsTreeAndByLevel() throws Exception {
        // The full tree is sent with a one-day cache (86400 s). A collection's count is the sum of
        // its files' counts, 3 = 2 + 1.
        mvc.perform(get("/api/categories/all"))
                .andExpect(header().string("Cache-Control", "max-age=86400"))
                .andExpect(jsonPath("$.result[0].contentCount").value(3))
                .andExpect(jsonPath("$.result[0].seriesList[0].files[*].contentCount", contains(2, 1)));
        // The top level alone reports its counts under contentsCount, a different field from the
        // tree's contentCount.
        mvc.perform(get("/api/categories")).andExpect(jsonPath("$.result[*].contentsCount", contains(2, 1)));
        // A collection code lists its series, and a collection plus series code lists its files.
        mvc.perform(get("/api/categories/CL00000002"))
                .andExpect(jsonPath("$.result[*].seriesName", contains("행사사진")));
        mvc.perform(get("/api/categories/CL00000001/SR00000001"))
                .andExpect(jsonPath("$.result[*].fileName", contains("1990년 회의록", "1991년 회의록")));
    }

    @Test
    void itemDetailWithItsExtras() throws Exception {
        // The detail joins the item with code names, a formatted date, the navigation path and
        // attachments with human-readable sizes. It also carries keywords, authority groups and
        // sources, plus images with the thumbnail listed before the piece.
        mvc.perform(get("/api/items/IT00000001"))
                .andExpect(jsonPath("$.result.item.archiveItemName").value("제1차 운영위원회 회의록"))
                .andExpect(jsonPath("$.result.item.copyrightTypeName").value("제1유형"))
                .andExpect(jsonPath("$.result.item.createAtStr").value("2024-01-01 10:00:00"))
                .andExpect(jsonPath("$.result.item.originalUrl").value("https://origin.example/1"))
                .andExpect(jsonPath("$.result.itemParentCategories[0].archiveCateGoryNaviKor")
                        .value("행정기록(C) > 회의록(S) > 1990년 회의록(F)"))
                .andExpect(jsonPath("$.result.itemAttachments[*].saveUuid", contains("piece-0001")))
                .andExpect(jsonPath("$.result.itemAttachments[0].fileSizeForHuman").value("2KB"))
                .andExpect(jsonPath("$.result.itemKeywords", hasSize(2)))
                .andExpect(jsonPath("$.result.itemAuthorityGroups", hasSize(2)))
                .andExpect(jsonPath("$.result.itemSources", hasSize(3)))
                .andExpect(jsonPath("$.result.itemImages[*].fileName", contains("thumb-0001.png", "piece-0002.jpg")));
        // An item without an original URL leaves the field out.
        mvc.perform(get("/api/items/IT00000002")).andExpect(jsonPath("$.result.item.originalUrl").doesNotExist());
        // Both well-formed codes answer 404, unlike malformed codes, which get 400 in
        // CommonApiTest.
        mvc.perform(get("/api/items/IT00000004")).andExpect(status().isNotFound());
        mvc.perform(get("/api/items/IT99999999")).andExpect(status().isNotFound());
    }

    @Test
    void itemSetFacetTree() throws Exception {
        // One collection of three items, whose first series splits into files of 2 and 1.
        mvc.perform(get("/api/contents/items/categories").param("keyword", "회의록"))
                .andExpect(jsonPath("$.result", hasSize(1)))
                .andExpect(jsonPath("$.result[0].count").value(3))
                .andExpect(jsonPath("$.result[0].children[0].children[*].count", contains(2, 1)));
    }

    @Test
    void itemsOfACategoryWithPagination() throws Exception {
        // Page 2 of 2 at one item per page returns IT00000001, and the page block spans 1 to 2.
        // The image URL is built from the thumbnail section code th plus the file name.
        mvc.perform(get("/api/contents/items/list").param("collectionCode", "CL00000001")
                        .param("fileCode", "FL00000001").param("sizePerPage", "1").param("page", "2"))
                .andExpect(jsonPath("$.pagination.totalCnt").value(2))
                .andExpect(jsonPath("$.pagination.pageCnt").value(2))
                .andExpect(jsonPath("$.pagination.startPageNo").value(1))
                .andExpect(jsonPath("$.pagination.endPageNo").value(2))
                .andExpect(jsonPath("$.result[*].itemCode", contains("IT00000001")))
                .andExpect(jsonPath("$.result[0].imageUrl").value("/upload/image/th/thumb-0001.png"));
        // fileCode alone, without collectionCode, also filters the list.
        mvc.perform(get("/api/contents/items/list").param("fileCode", "FL00000002"))
                .andExpect(jsonPath("$.result[*].itemCode", contains("IT00000002")));
    }

    @Test
    void facetCountsAsATree() throws Exception {
        // Two collections with counts 3 and 1, in that order.
        mvc.perform(get("/api/contents/facet"))
                .andExpect(jsonPath("$.result[*].contentCount", contains(3, 1)))
                .andExpect(jsonPath("$.result[1].seriesList[0].files[0].fileName").value("개관식"));
    }

    @Test
    void contentsSearchWithDescriptionCategoryAndSort() throws Exception {
        // With includeDecYn Y, three items match. With N and a collection filter, two remain.
        mvc.perform(get("/api/contents/items/search").param("archiveItemName", "운영위원").param("includeDecYn", "Y"))
                .andExpect(jsonPath("$.pagination.totalCnt").value(3));
        // archiveSourceNames reaches the response as a summary rather than the raw joined list
        // that ItemVo holds.
        mvc.perform(get("/api/contents/items/search").param("archiveItemName", "운영위원").param("includeDecYn", "N")
                        .param("collectionCode", "CL00000001").param("sortField", "v"))
                .andExpect(jsonPath("$.result[*].archiveItemCode", contains("IT00000001", "IT00000002")))
                .andExpect(jsonPath("$.result[0].archiveSourceNames").value("도서관 연보 외 2건"))
                .andExpect(jsonPath("$.result[0].itemViewCount").value(1));
        // Page 2 at two per page holds just the last item.
        mvc.perform(get("/api/contents/items/search").param("sortField", "n").param("currentPageNo", "2")
                        .param("sizePerPage", "2"))
                .andExpect(jsonPath("$.result[*].archiveItemCode", contains("IT00000002")));
        // An unknown sortField is rejected with 400 instead of being ignored.
        mvc.perform(get("/api/contents/items/search").param("sortField", "x")).andExpect(status().isBadRequest());
    }
}
