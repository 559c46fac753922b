/*
 * Drives the file manager service against the upload folder configured in IntegrationTest, writing
 * files under its editor section. The first test checks that uploads are stored under new UUID
 * names and deleted by UUID. The second checks that the checked upload methods refuse blocked or
 * empty files before any file is written, while the unchecked variant stores a blocked type
 * anyway.
 */
package eco.archivecms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import eco.archivecms.domain.common.service.FileManagerService;
import eco.archivecms.global.exception.BusinessException;
import eco.archivecms.global.utils.file.FileDto;
import eco.archivecms.global.utils.file.FileUploadSection;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

class FileManagerServiceTest extends IntegrationTest {

    @Autowired
    FileManagerService fileManagerService;

    /**
     * The EDITOR section writes into this subfolder of the test upload path. The assertions look
     * for files here.
     */
    private final Path editorDir = Path.of(UPLOAD, "editor");

    @Test
    void uploadsUnderNewUuidNamesAndDeletesByUuid() throws Exception {
        // The stored name is the new UUID plus the lowercased extension, so "report.PDF" becomes
        // <uuid>.pdf. The original name and the byte size are kept on the DTO.
        FileDto single = fileManagerService.uploadSingleFile(
                new MockMultipartFile("f", "report.PDF", "application/pdf", new byte[]{1, 2}), FileUploadSection.EDITOR);
        Path written = editorDir.resolve(single.getSaveUuid() + ".pdf");
        assertThat(written).hasBinaryContent(new byte[]{1, 2});
        assertThat(single.getFileOriginalName()).isEqualTo("report.PDF");
        assertThat(single.getSize()).isEqualTo(2);

        // The returned DTOs follow the order of the input array.
        List<FileDto> many = fileManagerService.uploadMultiFiles(new MockMultipartFile[]{
                new MockMultipartFile("a", "a.png", null, new byte[]{3}),
                new MockMultipartFile("b", "b.txt", null, new byte[]{4})}, FileUploadSection.EDITOR);
        assertThat(many).extracting(FileDto::getFileExt).containsExactly("png", "txt");
        assertThat(editorDir.resolve(many.get(1).getSaveUuid() + ".txt")).hasBinaryContent(new byte[]{4});

        // Deleting needs only the UUID and the section, not the extension.
        fileManagerService.deleteFileByUuid(single.getSaveUuid(), FileUploadSection.EDITOR);
        assertThat(Files.exists(written)).isFalse();
    }

    @Test
    void checkedUploadRefusesBlockedAndEmptyFilesBeforeWriting() throws Exception {
        // Created up front so the folder can be listed even if no earlier test has written to it.
        Files.createDirectories(editorDir);
        long before;
        try (var files = Files.list(editorDir)) {
            before = files.count();
        }
        MockMultipartFile html = new MockMultipartFile("f", "page.html", null, new byte[]{1});
        assertThatThrownBy(() -> fileManagerService.uploadSingleFile(html, FileUploadSection.EDITOR))
                .isInstanceOf(BusinessException.class);
        // The first file is acceptable and only the second is empty. The unchanged file count
        // checked below shows that a.png was not written either, so every file is checked before
        // any is saved.
        assertThatThrownBy(() -> fileManagerService.uploadMultiFiles(new MockMultipartFile[]{
                new MockMultipartFile("a", "a.png", null, new byte[]{3}),
                new MockMultipartFile("b", "b.png", null, new byte[0])}, FileUploadSection.EDITOR))
                .isInstanceOf(BusinessException.class);
        try (var files = Files.list(editorDir)) {
            assertThat(files.count()).isEqualTo(before);
        }
        // This variant skips the type check, so the HTML file refused above is written with its
        // .html extension.
        FileDto unchecked = fileManagerService.uploadSingleFileNotCheckValid(html, FileUploadSection.EDITOR);
        assertThat(editorDir.resolve(unchecked.getSaveUuid() + ".html")).exists();
    }
}
