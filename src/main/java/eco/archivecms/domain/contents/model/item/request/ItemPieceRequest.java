package eco.archivecms.domain.contents.model.item.request;

import eco.archivecms.domain.contents.model.item.vo.ItemPieceVo;

import lombok.Getter;

import org.springframework.web.multipart.MultipartFile;

public class ItemPieceRequest extends ItemPieceVo {

    // 업로드 파일 (타입은 Object로 둡니다)
    @Getter
    private Object file;

    /**
     * 들어오는 값이 MultipartFile일 때만 담아주도록 처리
     */
    public void setFile(Object file) {
        // A String, null or any other non-MultipartFile value clears the field instead of failing
        // binding.
        if (file instanceof MultipartFile) {
            this.file = file;
        } else {
            this.file = null;
        }
    }
}
