/*
 * Static helpers around uploads. They turn multipart files into FileDto descriptions with new UUID
 * names and check those against size and MIME-type rules. Others test, load and describe stored
 * files by their path.
 */
package eco.archivecms.global.utils.file;

import eco.archivecms.domain.contents.type.AttachFilePolicy;
import eco.archivecms.global.exception.BusinessException;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.web.multipart.MultipartFile;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Builds one FileDto per file in array order, so the result pairs by index with the array, as
     * FileUpload.multiUpload expects.
     */
    public static List<FileDto> convertFileUploadDtoList(MultipartFile[] multipartFiles, String uploadPath) {
        List<FileDto> fileList = new ArrayList<>();
        for (MultipartFile multipartFile : multipartFiles) {
            fileList.add(convertFileToFileUploadDto(multipartFile, uploadPath));
        }
        return fileList;
    }

    /**
     * Gives the upload a new UUID name; the extension and MIME type come from its original name.
     * Nothing is written here.
     */
    public static FileDto convertFileToFileUploadDto(MultipartFile multipartFile, String uploadPath) {
        String originalName = multipartFile.getOriginalFilename();
        // FilenameUtils returns "" for a name without a dot and null only for a null name. So
        // "Report.PDF" becomes "pdf", "README" becomes "" and a null name becomes "".
        String ext = FilenameUtils.getExtension(originalName);
        FileDto fileDto = new FileDto();
        fileDto.setFileOriginalName(originalName);
        fileDto.setSaveUuid(UUID.randomUUID().toString());
        fileDto.setFileExt(ext == null ? "" : ext.toLowerCase());
        fileDto.setSize(multipartFile.getSize());
        // The MIME type comes from the lowercased extension alone, not from the file's bytes;
        // "pdf" maps to application/pdf.
        fileDto.setMimeType(MimeTypeMapper.getMimeTypeByExtension(fileDto.getFileExt()));
        return fileDto;
    }

    /**
     * Refuses an empty file, one above the single-file limit, and a blocked MIME type.
     */
    public static void validate(FileDto fileDto) {
        // The checks run in this order, so the first rule that fails supplies the message; a size
        // of zero or less is refused first.
        if (fileDto.getSize() <= 0) {
            throw new BusinessException("빈 파일은 업로드할 수 없습니다. (" + fileDto.getFileOriginalName() + ")");
        }
        // The limit is inclusive: a file of exactly ONE_MAX_FILE_SIZE bytes passes.
        if (fileDto.getSize() > AttachFilePolicy.ONE_MAX_FILE_SIZE) {
            throw new BusinessException("파일 사이즈는 " + getSizeForHuman(AttachFilePolicy.ONE_MAX_FILE_SIZE)
                    + " 이하로 등록 가능합니다. (" + fileDto.getFileOriginalName() + ")");
        }
        // The type tested is the one derived from the extension in convertFileToFileUploadDto.
        if (FileValidator.isBlockMimeType(fileDto.getMimeType())) {
            throw new BusinessException("허용되지 않는 파일 형식입니다. (" + fileDto.getFileOriginalName() + ")");
        }
    }

    public static boolean isExistFile(String filePath) {
        // False both for a missing path and for a directory.
        return new File(filePath).isFile();
    }

    /**
     * A missing file gives a Resource whose exists() is false.
     */
    public static Resource getResource(String filePath) throws MalformedURLException {
        // A relative path resolves against the process's working directory.
        return new UrlResource(Paths.get(filePath).toAbsolutePath().toUri());
    }

    public static String getSizeForHuman(Long size) {
        // A null size gives an empty string rather than throwing.
        return size == null ? "" : EcoStringUtil.fileSizeToString(size);
    }

    public static boolean isImageFile(String mimeType) {
        // Case-insensitive prefix test, so "IMAGE/PNG" counts as an image; null gives false.
        return mimeType != null && mimeType.toLowerCase().startsWith("image/");
    }
}
