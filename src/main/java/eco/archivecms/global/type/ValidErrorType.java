/*
 * Names the kinds of validation error, each with a lowercase code string.
 */
package eco.archivecms.global.type;

import lombok.Getter;

@Getter
public enum ValidErrorType {
	
	REQUIRED("required"),       //필수값 오류
	DB_LENGTH("length"),        //DB 길이 초과 오류
	DIGIT_LENGTH("digit"),      //실제 길이 초과
	NUMBER("number"),
	REGEX("regex"),
	EMAIL("email"),
	DATE("date"),
	ENUM("enum"),
	DUPLICATE("duplicate"),
	ETC("etc")
	;

	
	/** Constant */
	private final String code;

	/** Construct */
	private ValidErrorType(String code) {
		this.code = code;
	}
	
	/**
	 * Exact, case-sensitive match on the code, so "Required" or null returns null rather than
	 * REQUIRED.
	 */
	public static ValidErrorType findErrorCode(String code) {
		
		for(ValidErrorType validErrorType : ValidErrorType.values()) {
			if(validErrorType.getCode().equals(code)) return validErrorType;
		}
		return null;
	}
}
