/*
 * Business exception for item operations that keeps the ItemErrorCode behind it and, when given,
 * the item codes involved. Each constructor chooses what message reaches BusinessException; fields
 * it does not fill stay null.
 */
package eco.archivecms.global.exception.item;

import eco.archivecms.global.error.ItemErrorCode;
import eco.archivecms.global.exception.BusinessException;

import java.util.List;

import lombok.Getter;

@Getter
public class ItemException extends BusinessException {

    private ItemErrorCode itemErrorCode;
    private List<String> linkedItemCodes;
    private List<String> archiveFileCodes;

    public ItemException(ItemErrorCode errorCode) {
        super(errorCode.name(), errorCode.getMessage());
        this.itemErrorCode = errorCode;
    }

    /**
     * Message-only form: itemErrorCode and both code lists stay null.
     */
    public ItemException(String errorMessage) {
        super(errorMessage);
    }

    public ItemException(ItemErrorCode errorCode, String message) {
        super(message);
        this.itemErrorCode = errorCode;
    }

    public ItemException(ItemErrorCode errorCode, List<String> linkedItemCodes) {
        // With linkedItemCodes [A1, A2], the message becomes the code's message followed by " -
        // 연결된 아이템 코드: [A1, A2]", using the list's own toString.
        super(errorCode.name(), String.format("%s - 연결된 아이템 코드: %s", errorCode.getMessage(), linkedItemCodes));
        this.itemErrorCode = errorCode;
        this.linkedItemCodes = linkedItemCodes;
    }

}
