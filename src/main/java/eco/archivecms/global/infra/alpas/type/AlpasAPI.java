/*
 * Holds the relative request paths of three ALPAS HTTP endpoints, read through the generated path
 * getter.
 */
package eco.archivecms.global.infra.alpas.type;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum AlpasAPI {
	search("/BTLMS/HOMEPAGE/API/AD201.do")
	,detail("/BTLMS/HOMEPAGE/API/AD205.do")
	,detail2("/BTLMS/HOMEPAGE/API/AD206.do")
	;
	private final String path;
}
