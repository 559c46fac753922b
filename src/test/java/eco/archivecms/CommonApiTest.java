/*
 * Integration tests of shared endpoints: the media-type extension list, images served from the
 * upload folder, and the request checks that answer 400 for malformed parameters before any query
 * runs.
 */
package eco.archivecms;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CommonApiTest extends IntegrationTest {

    @Test
    void mediaTypesListEveryTypeWithItsExtensions() throws Exception {
        // Five media types in a fixed order: the first has code C04M01S00, the second allows docx,
        // and the fifth's third extension is pdf.
        mvc.perform(get("/api/common/type/media-type/extensions"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.result", hasSize(5)))
                .andExpect(jsonPath("$.result[0].code").value("C04M01S00"))
                .andExpect(jsonPath("$.result[1].allowedExtensions", hasItem("docx")))
                .andExpect(jsonPath("$.result[4].allowedExtensions[2]").value("pdf"));
    }

    @Test
    void uploadedImageIsServedWithAOneYearCacheAndAMissingOneIs404() throws Exception {
        // Writes a three-byte file into the thumbnail folder under UPLOAD, so the th section URL
        // serves it back byte for byte.
        Path dir = Files.createDirectories(Path.of(UPLOAD, "thumbnail"));
        Files.write(dir.resolve("img-test.png"), new byte[]{1, 2, 3});
        // The one-year cache is 31536000 seconds, 365 × 86400.
        mvc.perform(get("/upload/image/th/img-test.png"))
                .andExpect(status().isOk())
                .andExpect(header().string("Cache-Control", "max-age=31536000"))
                .andExpect(content().bytes(new byte[]{1, 2, 3}));
        // A missing file in a known section answers 404.
        mvc.perform(get("/upload/image/th/no-such.png")).andExpect(status().isNotFound());
    }

    @Test
    void requestChecksAnswer400BeforeAnyQuery() throws Exception {
        // A missing depth names the parameter at the start of the error message.
        mvc.perform(get("/api/common/code")).andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message", startsWith("depth")));
        // "x" is no level, "m" lacks lCode, and "S" with an lCode but no mCode is refused too.
        mvc.perform(get("/api/common/code").param("depth", "x")).andExpect(status().isBadRequest());
        mvc.perform(get("/api/common/code").param("depth", "m")).andExpect(status().isBadRequest());
        mvc.perform(get("/api/common/code").param("depth", "S").param("lCode", "C01"))
                .andExpect(status().isBadRequest());
        // Four digits instead of eight fail the prefix-plus-eight-digits code form.
        mvc.perform(get("/api/items/IT0001")).andExpect(status().isBadRequest());
        mvc.perform(get("/api/search").param("sortField", "zz")).andExpect(status().isBadRequest());
        mvc.perform(get("/api/search").param("orderType", "up")).andExpect(status().isBadRequest());
        // page 101 and sizePerPage 51 exceed their limits, and a one-character withInKeyword is
        // refused.
        mvc.perform(get("/api/search").param("page", "101")).andExpect(status().isBadRequest());
        mvc.perform(get("/api/search").param("sizePerPage", "51")).andExpect(status().isBadRequest());
        mvc.perform(get("/api/search").param("withInKeyword", "a")).andExpect(status().isBadRequest());
    }
}
