/*
 * Unit tests of shared helpers, none of which needs Spring: AES with an explicit IV, class path
 * resource downloads, field errors from JSON and from binding results, string and date utilities,
 * and servlet request utilities.
 */
package eco.archivecms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import eco.archivecms.global.utils.encryption.aes.AesEncryptUtil;
import eco.archivecms.global.utils.file.ResourceDownloadHelper;
import eco.archivecms.global.utils.object.EcoDateUtil;
import eco.archivecms.global.utils.object.EcoStringUtil;
import eco.archivecms.global.utils.object.PickerFromJson;
import eco.archivecms.global.utils.spring.BindingErrorUtil;
import eco.archivecms.global.utils.spring.ServletRequestUtil;

import java.time.LocalDateTime;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;

class UtilityTest {

    @Test
    void aesRoundTripsWithAnExplicitIv() throws Exception {
        // The IV is 16 ASCII characters, which gives 16 bytes, the AES block size.
        String iv = "0123456789abcdef";
        String cipher = AesEncryptUtil.encrypt("기록물 archive", "key", iv);
        assertThat(cipher).isNotEqualTo("기록물 archive");
        assertThat(AesEncryptUtil.decrypt(cipher, "key", iv)).isEqualTo("기록물 archive");
        // Decrypting with the wrong key throws rather than returning garbled text.
        assertThatThrownBy(() -> AesEncryptUtil.decrypt(cipher, "other", iv)).isInstanceOf(Exception.class);
    }

    @Test
    void classPathResourceDownloadsAsAttachmentOr404() {
        var helper = new ResourceDownloadHelper();
        // A resource found on the class path gives 200 with the xlsx MIME type and a
        // percent-encoded attachment name. A missing resource gives 404 instead of an exception.
        var found = helper.downloadFromClassPath("templates/thymeleaf/excel/sample.xlsx", "샘플 양식.xlsx");
        assertThat(found.getStatusCode().value()).isEqualTo(200);
        assertThat(found.getHeaders().getFirst("Content-Type"))
                .isEqualTo("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        assertThat(found.getHeaders().getFirst("Content-Disposition"))
                .isEqualTo("attachment; filename=\"%EC%83%98%ED%94%8C%20%EC%96%91%EC%8B%9D.xlsx\"");
        assertThat(helper.downloadFromClassPath("nothing/here.pdf", "x.pdf").getStatusCode().value()).isEqualTo(404);
    }

    @Test
    void fieldErrorsComeBackFromJsonAndBindingErrorsAreThrown() throws Exception {
        // The JSON follows Spring's field-error shape, and each entry becomes a FieldError with
        // its field, code and default message.
        var errors = PickerFromJson.getFieldErrors("{\"errors\":[{\"defaultMessage\":\"필수\",\"objectName\":\"req\","
                + "\"field\":\"name\",\"rejectedValue\":\"\",\"code\":\"required\"}]}");
        assertThat(errors).singleElement().satisfies(e -> {
            assertThat(e.getField()).isEqualTo("name");
            assertThat(e.getCode()).isEqualTo("required");
            assertThat(e.getDefaultMessage()).isEqualTo("필수");
        });

        var result = new BeanPropertyBindingResult(new Object(), "req");
        // A result with no errors passes silently. Once an error has been added, the same call
        // throws BindException.
        BindingErrorUtil.bindExceptionClassHandler(result);
        BindingErrorUtil.addError(result, "name", "이름은 필수입니다.");
        assertThatThrownBy(() -> BindingErrorUtil.bindExceptionClassHandler(result))
                .isInstanceOf(BindException.class);
        assertThat(result.getFieldErrorCount()).isEqualTo(2);
    }

    @Test
    void stringAndDateHelpers() {
        // Blank text and the literal "undefined" both count as empty.
        assertThat(EcoStringUtil.isEmpty(" ")).isTrue();
        assertThat(EcoStringUtil.isEmpty("undefined")).isTrue();
        assertThat(EcoStringUtil.isEmpty("a")).isFalse();
        // 1536 bytes is 1.5 KB, which is rounded to "2KB".
        assertThat(EcoStringUtil.fileSizeToString(1536)).isEqualTo("2KB");
        // Signed integers parse, but "1.0" is not an integer, so the default 5 is returned.
        assertThat(EcoStringUtil.defaultInt("-12", 0)).isEqualTo(-12);
        assertThat(EcoStringUtil.defaultInt("1.0", 5)).isEqualTo(5);
        assertThat(EcoStringUtil.isSameStrRepeat("ab111")).isTrue();

        // 29 February 2024 at noon survives the round trip from LocalDateTime to Date and back,
        // and formats as 2024.02.29.
        LocalDateTime noon = LocalDateTime.of(2024, 2, 29, 12, 0);
        Date date = EcoDateUtil.getDateFromLocalDateTime(noon);
        assertThat(EcoDateUtil.getLocalDateTimeFromDate(date)).isEqualTo(noon);
        assertThat(EcoDateUtil.dateToString(date, EcoDateUtil.DOT_DATE_FORMAT)).isEqualTo("2024.02.29");
        // Exactly five days apart is not over a limit of five days.
        assertThat(EcoDateUtil.isOverDays(noon, noon.plusDays(5), 5)).isFalse();
        // 1900 is divisible by 100 but not by 400, so it is not a leap year.
        assertThat(EcoDateUtil.isLeapYear(1900)).isFalse();
    }

    @Test
    void servletRequestHelpers() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // A request counts as REST only once its error request URI lies under /api.
        assertThat(ServletRequestUtil.isRestRequest(request)).isFalse();
        request.setAttribute("jakarta.servlet.error.request_uri", "/api/items/x");
        assertThat(ServletRequestUtil.isRestRequest(request)).isTrue();

        // The X-Forwarded-For value is returned whole, including both addresses.
        request.addHeader("X-Forwarded-For", "10.0.0.1, 10.0.0.2");
        assertThat(ServletRequestUtil.getClientIP(request)).isEqualTo("10.0.0.1, 10.0.0.2");
        request.setServerPort(8080);
        assertThat(ServletRequestUtil.getServiceURL(request)).isEqualTo("http://localhost:8080");
        // A URL containing CR or LF characters is rejected.
        assertThat(ServletRequestUtil.isSafeURL("https://a.org/\r\nx")).isFalse();
        // This agent has both Chrome and Edge tokens and is read as Edge, version 18.1 from
        // "Edge/", on Windows.
        String edge = "Mozilla/5.0 (Windows NT 10.0) Chrome/120.0 Safari/537.36 Edge/18.1";
        assertThat(ServletRequestUtil.getClientBrowserType(edge)).isEqualTo("Edge");
        assertThat(ServletRequestUtil.getClientBrowserVersion(edge, "Edge")).isEqualTo("18.1");
        assertThat(ServletRequestUtil.getClientOs(edge)).isEqualTo("Windows");
    }
}
