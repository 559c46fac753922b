package eco.archivecms.domain.common.service;

import eco.archivecms.global.utils.file.FileDto;
import eco.archivecms.global.utils.file.FileUpload;
import eco.archivecms.global.utils.file.FileUploadSection;
import eco.archivecms.global.utils.file.FileUtils;
import eco.archivecms.global.utils.spring.EnvironmentUtil;

import java.io.File;
import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
@Component
@RequiredArgsConstructor
public class FileManagerService {

    private final EnvironmentUtil env;

    /**
     * 파일 업로드 작업 <br>
     * @param multipartFiles MultipartFile 파일들
     * @param section 공통 업로드 폴더 저장 경로 별 분류
     * @return List<FileDto> 명칭 변경한 파일 정보
     */
    public List<FileDto> uploadMultiFiles(@NonNull MultipartFile[] multipartFiles,
                                          @NonNull FileUploadSection section) {

        // The section path is appended directly with no separator inserted, so the root or section
        // path must supply it.
        String rootUploadPath = env.getFileUploadRootDir();

        // 파일이 저장될 경로
        String uploadPath = rootUploadPath + section.getDirPath();

        // 이름 변경 파일 업로드 정보 목록 (여러개 이므로 리스트)
        List<FileDto> fileList = FileUtils.convertFileUploadDtoList(multipartFiles, uploadPath);

        // Every file goes through validation before the upload starts, so an exception thrown here
        // leaves nothing written.
        for (FileDto dto : fileList) {
            FileUtils.validate(dto);
        }

        // 파일 업로드 수행
        FileUpload fileUpload = new FileUpload();
        fileUpload.multiUpload(fileList, multipartFiles, uploadPath);

        return fileList;
    }

    /**
     * 파일 업로드 작업 <br>
     * @param multipartFile MultipartFile 파일
     * @param section 공통 업로드 폴더 저장 경로 별 분류
     * @return FileDto 명칭 변경한 파일 정보
     */
    public FileDto uploadSingleFile(@NonNull MultipartFile multipartFile,
                                    @NonNull FileUploadSection section) {

        String rootUploadPath = env.getFileUploadRootDir();

        // 파일이 저장될 경로
        String uploadPath = rootUploadPath + section.getDirPath();

        // 이름 변경 파일 업로드 정보
        FileDto fileDto = FileUtils.convertFileToFileUploadDto(multipartFile, uploadPath);

        FileUtils.validate(fileDto);

        // 파일 업로드 수행
        FileUpload fileUpload = new FileUpload();
        fileUpload.singleUpload(fileDto, multipartFile, uploadPath);

        return fileDto;
    }

    /**
     * Same as uploadSingleFile except that FileUtils.validate is not called.
     */
    public FileDto uploadSingleFileNotCheckValid(@NonNull MultipartFile multipartFile,
                                                 @NonNull FileUploadSection section) {

        String rootUploadPath = env.getFileUploadRootDir();

        // 파일이 저장될 경로
        String uploadPath = rootUploadPath + section.getDirPath();

        // 이름 변경 파일 업로드 정보
        FileDto fileDto = FileUtils.convertFileToFileUploadDto(multipartFile, uploadPath);

        // 파일 업로드 수행
        FileUpload fileUpload = new FileUpload();
        fileUpload.singleUpload(fileDto, multipartFile, uploadPath);

        return fileDto;
    }

    /**
     * 특정 경로에서 파일 이름에 UUID가 포함된 파일을 모두 삭제하는 메서드.
     * @param uuid 삭제할 파일 이름에 포함될 UUID 문자열
     * @param section 파일이 저장된 경로 별 분류
     */
    public void deleteFileByUuid(@NonNull String uuid, @NonNull FileUploadSection section) {

        String rootUploadPath = env.getFileUploadRootDir();

        // 파일이 저장될 경로
        String uploadPath = rootUploadPath + section.getDirPath();
        File directory = new File(uploadPath);

        // 경로가 존재하지 않거나, 디렉터리가 아닌 경우 예외 처리
        if (!directory.exists() || !directory.isDirectory())
            throw new IllegalArgumentException("경로가 존재하지 않거나 디렉터리가 아님: " + uploadPath);

        // listFiles returns null on an I/O error, and then nothing is deleted and no error is
        // raised.
        File[] files = directory.listFiles();
        if (files != null) {

            for (File file : files) {
                // The UUID may appear anywhere in the name, so every file containing it is
                // deleted, e.g. copies with different extensions. Subdirectories are not searched.
                if (file.isFile() && file.getName().contains(uuid)) {

                    // A failed delete is only printed; the method still returns normally.
                    boolean deleted = file.delete();

                    if (deleted)  System.out.println("UUID 매칭 파일 삭제됨: " + file.getAbsolutePath());
                    else  System.out.println("UUID 매칭 파일 삭제 실패: " + file.getAbsolutePath());
                }
            }
        }

    }
}
