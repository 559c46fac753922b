package eco.archivecms.global.utils.spring;

import eco.archivecms.global.type.ValidErrorType;

import lombok.NonNull;

import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

/**
 * 특정 에러 메시지만 throw할 때.<br>
 * {@link BindingResult#reject}, {@link BindingResult#rejectValue} 방식<br>
 * 2. 요구사항<br>
 * BindingResult에 여러 에러들을 기록해야할 때<br>
 * 에러를 던질 때 추가적인 값 전달이 필요할 때<br>
 * 알림 // 클라이언트가 알고 있어야하는 값들을 넘겨야할 때<br>
 */
public class BindingErrorUtil {

  /**
   * 객체 글로벌 에러 & 필드 에러를 같이 추가
   *
   * @param bindingResult - 결과객체(에러 포함)
   * @param field - 에러가 발견된 필드명
   * @param message - 여러메세지
   */
  public static void addError(BindingResult bindingResult, String field, String message){
    // The field name serves as both object name and field name. No rejected value and no codes are
    // set, so only the default message can resolve.
    bindingResult.addError(new FieldError(field, field, message));
  }

  /**
   * 에러 내용 세팅(필드 에러 추가)
   *
   * @param bindingResult - {@link BeanPropertyBindingResult}
   * @param field - 발견된 필드
   * @param rejectValue - 필드에러 키값
   * @param message - fieldError를 해석하지 못할 시 사용
   */
  public static void addError(BindingResult bindingResult, String field, String rejectValue, String message) {
    // rejectValue goes into the rejected-value slot, not into the codes. With codes and arguments
    // null, only the message can resolve.
    bindingResult.addError(
        new FieldError(field, field, rejectValue, false, null, null, message));
  }

  /**
   * 전역정책. 사용자 명시코드활용 유효성 에러 처리 공통
   *
   * @param bindingResult - {@link BeanPropertyBindingResult}
   * @param field - 발견된 필드
   * @param errorType - {@link ValidErrorType} 예외유형
   * @param message - fieldError를 해석하지 못할 시 사용
   */
  public static void addErrorWithCode(BindingResult bindingResult,
                                      @NonNull String field,
                                      @NonNull ValidErrorType errorType,
                                      String message) {
    // FieldError(objectName, field, rejectedValue, bindingFailure, codes, arguments, defaultMessage)
    FieldError fieldError = new FieldError(
        field,               // objectName
        field,               // field명 (필드오류가 발생한 필드명)
        null,                // rejectedValue (잘못된 입력값,)
        false,               // bindingFailure (FieldError에서 사용, 안쓸거라 false만)
        new String[] { errorType.getCode()}, // codes (예외처리시 메세지 자원을 코드로 참조하기 위한 멤버 설정)
        null,                // arguments (메세지주입용 데이터 전달 객체(Object[])
        message              // 디폴트 메세지(예외객체의 메세지로 세팅됨. 이 값은 지양)
    );
    // The single code from errorType is tried first when resolving the message. The message
    // argument is used only if that code resolves to nothing.
    bindingResult.addError(fieldError);
  }

  /**
   * 1. {@link FieldError} 목적 : 필드 출처 추가<br>
   * // 명확하게 클라이언트가 오류 필드를 확인하고 수정하도록 도움<br>
   * 특히 폼 데이터 검증 실패 등에서 클라이언트 측에서 어떤 필드가 문제인지 알려줄 수 있음<br>
   * <p>
   * 2. {@link ObjectError} 목적: 전반적인 문제를 나타냄<br>
   * 특정 필드에 대한 문제가 아니라, 전체 객체 상태나 입력 값들 간의 상호 작용에서 불일치가 발생할 때 사용<br>
   * 예를 들어, 두 개 이상의 필드 간 의존성이 있을 때 객체가 유효하지 않을 경우 전역적으로 처리
   * <p>
   * 3. 요구사항<br>
   * // 필드 출처를 추가해야할 때<br>
   * // 다건 validated 처리를 했고, 서버 에러로 응답처리 하는데 필드별 원인을 알려주기 위해<br>
   *
   * @param bindingResult - 요청받은 초기 파라미터에 대한 필드별 처리사항 결과가 담긴 객체<br>
   * @throws BindException - {@link BindException#BindException(BindingResult)}만 쓰고 ,<br>
   * {@link eco.archivecms.global.handler.GeneralRestControllerAdvice} 에서 예외바인딩 필요
   */
  public static void bindExceptionClassHandler(BindingResult bindingResult) throws BindException {
    // With no errors this returns normally and throws nothing.
    if (bindingResult.hasErrors()) {
      // 유효성 검사 실패시 - 에러 + 필드추가
      // BindingResult가 가진 기존 에러를 루프 돌려서 FieldError에 할당
      for (FieldError fieldError : bindingResult.getFieldErrors()) {
        // Each existing field error gets one more FieldError, keyed by its field name as object
        // name and carrying only its default message.
        addError(bindingResult, fieldError.getField(), fieldError.getDefaultMessage());
      }

      // 최상단 예외 처리
      throw new BindException(bindingResult);
    }
  }

}
