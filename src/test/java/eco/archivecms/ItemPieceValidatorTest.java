/*
 * Runs the item piece validator directly on requests carrying in-memory files, and counts the
 * field errors it reports. A request needs either a file or an idx marking an existing piece. File
 * checks cover the size limit, blocked types and unknown extensions, and a single file can fail
 * more than one of them.
 */
package eco.archivecms;

import static org.assertj.core.api.Assertions.assertThat;

import eco.archivecms.domain.contents.model.item.request.ItemPieceRequest;
import eco.archivecms.domain.contents.validator.item.ItemPieceValidator;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.validation.BeanPropertyBindingResult;

class ItemPieceValidatorTest {

    private final ItemPieceValidator validator = new ItemPieceValidator();

    /**
     * A new binding result per call keeps the error counts of separate checks apart.
     */
    private BeanPropertyBindingResult validate(ItemPieceRequest request) {
        BeanPropertyBindingResult errors = new BeanPropertyBindingResult(request, "piece");
        validator.validate(request, errors);
        return errors;
    }

    /**
     * The file is all zero bytes with a null content type, so the validator can judge only its
     * name and size.
     */
    private ItemPieceRequest withFile(String name, int size) {
        ItemPieceRequest request = new ItemPieceRequest();
        request.setFile(new MockMultipartFile("file", name, null, new byte[size]));
        return request;
    }

    @Test
    void acceptsAnAllowedFileAndAKeptPiece() {
        assertThat(validate(withFile("scan.pdf", 10)).hasErrors()).isFalse();
        ItemPieceRequest kept = new ItemPieceRequest();
        // A request with an idx but no file refers to a kept piece and needs no upload.
        kept.setIdx(7L);
        assertThat(validate(kept).hasErrors()).isFalse();
    }

    @Test
    void reportsMissingOversizedBlockedAndUnknownFiles() {
        // No file and no idx gives exactly one field error.
        assertThat(validate(new ItemPieceRequest()).getFieldErrorCount()).isEqualTo(1);
        // The limit is 10 MB, counted as 10 × 1024 × 1024 = 10485760 bytes. One byte over is
        // rejected with a message naming 10MB, and the exact limit passes.
        assertThat(validate(withFile("big.jpg", 10485761)).getFieldError("file").getDefaultMessage())
                .contains("10MB");
        assertThat(validate(withFile("exact.jpg", 10485760)).hasErrors()).isFalse();
        // html is both a blocked MIME type and an unknown extension
        assertThat(validate(withFile("page.html", 1)).getFieldErrorCount()).isEqualTo(2);
        // An .exe file fails only one of the file checks.
        assertThat(validate(withFile("tool.exe", 1)).getFieldErrorCount()).isEqualTo(1);
    }
}
