/*
 * Defines the two accepted sort directions as lowercase strings and checks a requested direction
 * against them.
 */
package eco.archivecms.global.infra.alpas.type;

import java.util.Arrays;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum AlpasSortMethod {
	ASC("asc")
	, DESC("desc")
	;
	private final String method;

	public static boolean isNotValid(String method) {
		// Null or empty counts as invalid; matching is case-sensitive, so "ASC" is rejected and
		// "asc" passes.
		if (method == null || method.isEmpty()) {
			return true;
		}

		var filtered = Arrays.stream(values())
			.filter(x -> x.getMethod().equals(method)).findFirst()
			.orElse(null);
		return filtered == null;
	}
}
