/*
 * Describes an ALPAS search and flattens it into query parameters whose keys are its own field
 * names used verbatim, such as publish_year_from.
 */
package eco.archivecms.global.infra.alpas.model;

import eco.archivecms.global.infra.alpas.type.AlpasSearchSortField;
import eco.archivecms.global.infra.alpas.type.AlpasSortMethod;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class AlpasSearchRequest {

  private String manage_code;
  private String title;
  private String author;
  private String publisher;
  private String publish_year_from;
  private String publish_year_to;
  private String keyword;
  private String shelf_loc_code;
  private String ea_isbn;
  private String reg_no;
  private String workno;

  private AlpasSearchSortField sort_field;
  private AlpasSortMethod sort_method;
  private int current_page;
  private int count_per_page;

  public Map<String, String> buildQueryString() {

    Map<String, String> params = new HashMap<>();

    try {

      // Every declared field is read by reflection, so a new field becomes a parameter
      // automatically and renaming one changes the key that is sent.
      Field[] fields = this.getClass().getDeclaredFields();

      for (Field field : fields) {

        field.setAccessible(true);

        Object value = field.get(this);
        String fieldName = field.getName();

        if (shouldIncludeField(value)) {
          // Sort enums are sent as the API field and method names they hold, other values through
          // toString.
          if (value instanceof AlpasSearchSortField sortField) value = sortField.getField();
          if (value instanceof AlpasSortMethod sortMethod) value = sortMethod.getMethod();
          params.put(fieldName, value.toString());
        }
      }
      // HashMap gives the parameters no fixed order.
      return params;

    } catch (IllegalAccessException e) {
      throw new RuntimeException("쿼리 파라미터 생성 중 오류 발생", e);
    }
  }

  /**
   * Drops values that carry nothing: null, integers below 1 and blank strings. int fields arrive
   * boxed as Integer, so current_page 0 is left out while count_per_page 20 is sent as "20", and a
   * title of "  " is dropped.
   */
  private boolean shouldIncludeField(Object value) {

    if (value == null) return false;

    if (value instanceof Integer) {
      return ((Integer) value) >= 1;
    }
    if (value instanceof String) {
      return !((String) value).trim().isEmpty();
    }
    if (value instanceof Enum) {
      return true;
    }

    return true;
  }
}
