/*
 * Lists the accepted sort fields as the strings sent in requests, and checks an incoming value
 * against them.
 */
package eco.archivecms.global.infra.alpas.type;

import java.util.Arrays;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum AlpasSearchSortField {
	title("title")
	, author("author")
	, publisher("publisher")
	, publicationDate("publish_year")
	, registrationNo("reg_no")
	;
	private final String field;

	/**
	 * Matches the request strings, not the constant names: "publish_year" passes,
	 * "publicationDate" fails, and null matches nothing, so it returns true.
	 */
	public static boolean isNotValidField(String field) {
		var filtered = Arrays.stream(values())
			.filter(x -> x.getField().equals(field)).findFirst()
			.orElse(null);
		return filtered == null;
	}
}
