/*
 * Carries one common code with its large, middle and small levels and an order path. With
 * JsonInclude NON_NULL, Jackson leaves any null field out of the JSON rather than writing it as
 * null.
 */
package eco.archivecms.domain.common.model.response;

import com.fasterxml.jackson.annotation.JsonInclude;

import eco.archivecms.domain.common.model.vo.CodeVo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
@AllArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CodeRespDto {


	private String commonCode;
	private String lCode;
	private String lName;
	private String mCode;
	private String mName;
	private String sCode;
	private String sName;
	private String orderPath;

	/**
	 * Copies all eight values through the builder, reading them with the value object's
	 * record-style accessors.
	 */
	public static CodeRespDto fromVo(CodeVo vo) {
		return CodeRespDto.builder()
				.commonCode(vo.commonCode())
				.lCode(vo.lCode())
				.lName(vo.lName())
				.mCode(vo.mCode())
				.mName(vo.mName())
				.sCode(vo.sCode())
				.sName(vo.sName())
				.orderPath(vo.orderPath())
				.build();
	}
}
