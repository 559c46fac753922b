/*
 * Declares a public class with no fields or methods.
 */
package eco.archivecms.global.utils.api;

public class RestResponseUtil {
}
