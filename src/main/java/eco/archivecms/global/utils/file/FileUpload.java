/*
 * Writes multipart uploads into one folder, creating it when missing, under the UUID-based names
 * their FileDto carries. Every failure leaves as an UncheckedIOException.
 */
package eco.archivecms.global.utils.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Writes uploads into a folder under the new names their FileDto carries.
 */
public class FileUpload {

    /**
     * The lists are paired by index: fileList.get(i) describes multipartFiles[i].
     */
    public void multiUpload(List<FileDto> fileList, MultipartFile[] multipartFiles, String uploadPath) {
        // The loop runs over fileList, so multipartFiles needs at least as many entries, and any
        // extra files are not written.
        for (int i = 0; i < fileList.size(); i++) {
            singleUpload(fileList.get(i), multipartFiles[i], uploadPath);
        }
    }

    public void singleUpload(FileDto fileDto, MultipartFile multipartFile, String uploadPath) {
        File directory = new File(uploadPath);
        // mkdirs also creates missing parent folders; a folder that already exists skips it.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new UncheckedIOException(new IOException("업로드 경로를 만들 수 없습니다: " + uploadPath));
        }
        try {
            // An existing file of the same name would be replaced, but each name comes from a
            // fresh UUID.
            multipartFile.transferTo(new File(directory, fileDto.getSaveFileName()).getAbsoluteFile());
        } catch (IOException e) {
            throw new UncheckedIOException("파일 저장 실패: " + fileDto.getFileOriginalName(), e);
        }
    }
}
