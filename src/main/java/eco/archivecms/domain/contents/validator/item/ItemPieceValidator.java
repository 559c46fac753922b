/*
 * Validates an item piece request's attachment and records failures on the binding result rather
 * than throwing. With no file, a positive idx is required. With a file, it checks the type, size,
 * guessed MIME type and extension in turn. Every check but the first lets later checks run, so one
 * file can collect several errors.
 */
package eco.archivecms.domain.contents.validator.item;

import eco.archivecms.domain.common.type.Extensions;
import eco.archivecms.domain.contents.model.item.request.ItemPieceRequest;
import eco.archivecms.domain.contents.type.AttachFilePolicy;
import eco.archivecms.global.utils.file.FileValidator;
import eco.archivecms.global.utils.object.EcoStringUtil;
import eco.archivecms.global.utils.spring.BindingErrorUtil;

import java.net.URLConnection;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FilenameUtils;

import org.springframework.stereotype.Component;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.springframework.web.multipart.MultipartFile;

@Component
@RequiredArgsConstructor
@Slf4j
public class ItemPieceValidator implements Validator {

    @Override
    public boolean supports(@NonNull Class<?> clazz) {
        return ItemPieceRequest.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(@NonNull Object target, @NonNull Errors errors) {
        final ItemPieceRequest itemPieceReqDto = (ItemPieceRequest) target;
        // The cast assumes the caller passes a BindingResult; any other Errors implementation
        // throws ClassCastException here.
        final BindingResult bindingResult = (BindingResult) errors;
        
        if(itemPieceReqDto.getFile() == null) {
        	// A missing upload passes only when idx is a positive number; null, zero or negative
        	// idx records an error.
        	if(itemPieceReqDto.getIdx() == null || itemPieceReqDto.getIdx() <= 0) {
        		BindingErrorUtil.addError(bindingResult, "file", "존재하지 않는 파일이 있습니다. (아이템 piece)");
        	}
        }else {
        	// (1) 첨부 파일 검증
            ////1.1. 객체 형식 검증
            if(!(itemPieceReqDto.getFile() instanceof MultipartFile)) {
                // Returning here skips the size, MIME and extension checks, which all need a
                // MultipartFile.
                BindingErrorUtil.addError(bindingResult, "file", "파일이 아닙니다. (아이템 piece)");
                return;
            }
            MultipartFile mFile = (MultipartFile) itemPieceReqDto.getFile();
            
            ////1.2. 파일 크기 검증 (10MB)
            if (mFile.getSize() > AttachFilePolicy.ONE_MAX_FILE_SIZE) {
                // The limit is 10 × 1024 × 1024 bytes, and a file of exactly that size passes.
                final String displaySize = EcoStringUtil.fileSizeToString(mFile.getSize());
                String message = "등록한 파일은 " + displaySize + " 입니다. (아이템 piece)";
                message += " 파일 사이즈는 " + EcoStringUtil.fileSizeToString(AttachFilePolicy.ONE_MAX_FILE_SIZE) + " 이하로 등록 가능합니다.";
                BindingErrorUtil.addError(bindingResult, "file", message);
            }
        	
            ////1.3. 허용되지 않는 MIME 타입
            final String originalFilename = mFile.getOriginalFilename();
            String contentType = null;
            // contentType stays null when there is no original filename, and
            // guessContentTypeFromName also gives null for names it does not recognise; either way
            // the null reaches isBlockMimeType unchanged.
            if (originalFilename != null) {
				contentType = URLConnection.guessContentTypeFromName(originalFilename);
			}
            
            if (FileValidator.isBlockMimeType(contentType)) {
                log.info("허용되지 않는 파일 형식입니다. contentType: {}", contentType);
                BindingErrorUtil.addError(bindingResult, "file", "허용되지 않는 파일 형식입니다. (아이템 piece)");
            }
            
            ////1.4. 허용되지 않는 파일 확장자
            final String fileName = mFile.getOriginalFilename();
            // getExtension takes the text after the last dot, so "scan.final.pdf" yields "pdf".
            final String ext = FilenameUtils.getExtension(fileName);
            
            final boolean isImage = Extensions.Images.isImage(ext);
    		final boolean isDocs  = Extensions.Docs.isDoc(ext);
    		final boolean isVideo = Extensions.Videos.isVideo(ext);
    		final boolean isAudio = Extensions.Audios.isAudio(ext);
    		final boolean is3D = Extensions.ThreeD.is3D(ext);
    		
    		// The extension must belong to at least one of the five categories; this check runs
    		// even when the MIME check already failed.
    		if (!(isImage || isDocs || isVideo || isAudio || is3D)){
                log.info("허용되지 않는 파일 확장자입니다. 확장자 : {}", ext);
                BindingErrorUtil.addError(bindingResult, "file", "허용되지 않는 파일 확장자입니다. (아이템 piece)");
            }
        }
    }
}
