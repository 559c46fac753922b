package eco.archivecms.global.utils.object;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.configurationprocessor.json.JSONArray;
import org.springframework.boot.configurationprocessor.json.JSONException;
import org.springframework.boot.configurationprocessor.json.JSONObject;
import org.springframework.validation.FieldError;

@Slf4j
public class PickerFromJson {

  /**
   * BindResult(Errors) 객체를 json으로 직렬화 처리해서 넘기니까 해당 데이터(String) 들를 json 파싱해서 사용 Exception 이 throw
   * 된다면 json배열의 필드가 다른 BindResult(Errors)을 받은 것이다.
   *
   * @param json 컨트롤러단에서 BindResult(Errors).toString
   * @return List<FieldError>
   * @throws JSONException JSON 파싱 에러
   */
  public static List<FieldError> getFieldErrors(String json) throws JSONException {
    // An empty errors array gives an empty list.
    List<FieldError> fieldErrors = new ArrayList<>();

    JSONObject jsonObject = new JSONObject(json);
    JSONArray errors = jsonObject.getJSONArray("errors");
    // JSON 형식과 필드를 확인해야 함 '.'을 이용한뎁스면 배열이 여러개일수있음
    if (errors == null) {
      log.error("JsonToFieldError : `errors` field is null");
    } else {
      for (int i = 0; i < errors.length(); i++) {
        JSONObject error = errors.getJSONObject(i);
        // Each entry must carry all five fields, and a missing one throws JSONException, which
        // ends the whole parse.
        String message = error.getString("defaultMessage");
        String objectName = error.getString("objectName");
        String field = error.getString("field");
        String rejectedValue = error.getString("rejectedValue");
        String code = error.getString("code");

        // bindingFailure is false, arguments are null, and the codes array holds only the single
        // code.
        FieldError fieldError =
            new FieldError(objectName, field, rejectedValue, false, new String[] {code}, null,
                message);

        fieldErrors.add(fieldError);
      }
    }

    return fieldErrors;
  }
}
