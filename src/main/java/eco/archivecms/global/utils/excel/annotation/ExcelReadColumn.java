package eco.archivecms.global.utils.excel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 엑셀 컬럼 매핑을 위한 어노테이션.
 * DTO 필드에 부착하여 엑셀의 특정 열과 연결하고,
 * 유효성 검사를 위한 다양한 속성을 정의할 수 있습니다.
 *
 * 사용 예:
 *  @ExcelReadColumn(columnIndex = 0, headerName = "이름", required = true)
 *  private String name;
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExcelReadColumn {

    /**
     * 엑셀 열 위치(0-base)
     */
    int columnIndex();

    /**
     * 엑셀 열 이름(헤더명)
     */
    String headerName() default "";

    /**
     * 필수값 여부
     */
    boolean required() default false;

    /**
     * 최대 길이 (문자열 기준)
     */
    int maxLength() default -1;

    /**
     * 기대하는 데이터 타입 (기본: "string")
     */
    String dataType() default "string";

    /**
     * 정규식 검증 (예: ^\d{4}-\d{2}-\d{2}$)
     */
    String regex() default "";

    /**
     * 날짜 형식 검증 (예: yyyy-MM-dd)
     */
    String dateFormat() default "";

    /**
     * 엑셀에 한 셀로 나와있는데, 데이터 내용 자체가 연속성 또는 다중성을 가지고 있는 데이터 (예 : 메일항목)
     */
    boolean isMultiData() default false;

    /**
     * 엑셀에서 date타입있는데 string으로 읽어서 처리해야하는 경우 필요
     */
    boolean isStringDate() default false;
}
