package eco.archivecms.global.utils.excel;

import eco.archivecms.global.utils.excel.model.ExcelCellMeta;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * ExcelFieldBinder는 Excel에서 읽은 셀 값을
 * DTO 필드에 자동으로 바인딩해주는 유틸 클래스입니다.
 * 리플렉션(Reflection) 기반으로 필드 타입에 따라 자동 형변환을 수행합니다.
 */
public class ExcelFieldBinder {

    /**
     * 주어진 DTO 객체의 필드에 Excel 셀 값을 바인딩합니다.
     *
     * @param dto       값을 설정할 DTO 인스턴스
     * @param meta      필드와 셀 메타 정보 (예: 필드명, 날짜 형식 등)
     * @param cellValue Excel에서 추출한 문자열 셀 값
     */
    public static void bind(Object dto, ExcelCellMeta meta, String cellValue) {
        try {
            // getDeclaredField looks only at the DTO's own class, so fields inherited from a
            // superclass are not found and end in the exception below.
            Field field = dto.getClass().getDeclaredField(meta.fieldName());
            // Needed because mapped DTO fields are usually private.
            field.setAccessible(true);
            Object converted = convertToFieldType(field.getType(), cellValue, meta);
            // A blank cell leaves a primitive field at its default, as null cannot be set on it.
            if (converted != null || !field.getType().isPrimitive()) field.set(dto, converted);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException("필드 바인딩 실패: " + meta.fieldName(), e);
        }
    }

    /**
     * 문자열로 읽은 셀 값을 지정된 필드 타입(fieldType)에 맞게 변환합니다.
     * Enum, 날짜, 숫자 등을 자동 처리합니다.
     *
     * @param fieldType 대상 필드의 Java 타입
     * @param raw       Excel에서 읽은 원본 문자열 값
     * @param meta      셀 메타 정보 (예: 날짜 포맷, 문자열→날짜 여부 등)
     * @return 변환된 Java 객체 (형변환 실패 시 RuntimeException)
     */
    private static Object convertToFieldType(Class<?> fieldType, String raw, ExcelCellMeta meta) {
        // A blank cell becomes null for every field type, so the value is not validated here.
        if (raw == null || raw.isBlank()) return null;

        try {

            // 문자열로 들어온 숫자를 날짜로 변환
            if (meta.isStringDate() && isNumeric(raw)) {
                // When isStringDate is set, meta.dateFormat must be non-null, because a null
                // pattern fails inside this call and surfaces as the conversion error below.
                raw = convertNumericStringToDateString(raw, meta);
            }

            if (fieldType == String.class) {
                return raw;
            } else if (fieldType == Integer.class || fieldType == int.class) {
                return Integer.parseInt(raw);
            } else if (fieldType == Long.class || fieldType == long.class) {
                return Long.parseLong(raw);
            } else if (fieldType == Boolean.class || fieldType == boolean.class) {
                // Never throws: anything other than "true", in any case, gives false.
                return Boolean.parseBoolean(raw);
            } else if (fieldType == Double.class || fieldType == double.class) {
                return Double.parseDouble(raw);
            } else if (fieldType == LocalDate.class) {
                return parseLocalDate(raw, meta);
            } else if (fieldType == java.util.Date.class) {
                return parseDate(raw, meta);
            } else if (fieldType.isEnum()) {
                return parseEnum(fieldType, raw);
            }

        } catch (Exception e) {
            // Every parse or format failure, including a bad enum name, is rethrown here with the
            // value after any date conversion.
            throw new RuntimeException("타입 변환 실패: " + fieldType.getSimpleName() + ", 값: " + raw, e);
        }

        // Field types not listed above are handed the raw string unchanged.
        return raw; // fallback
    }

    /**
     * Excel에서 문자열로 읽힌 값이 날짜의 숫자 표현일 경우,
     * 소수점 없는 정수 문자열이면 연도(예: "2024")로, 숫자 셀의 값(예: "45292.0", "45292.5")이면 시리얼 넘버로 보고 LocalDate로 변환한 뒤
     * meta에 지정된 dateFormat 형식에 따라 다시 문자열로 변환합니다.
     *
     * @param raw  Excel에서 읽은 문자열 (예: "2024", "45292.0", "45292.5")
     * @param meta Excel 필드에 대한 메타 정보 (dateFormat 포함)
     * @return dateFormat 형식으로 변환된 날짜 문자열
     */
    private static String convertNumericStringToDateString(String raw, ExcelCellMeta meta) {
        double numeric = Double.parseDouble(raw);
        LocalDate date;

        // Text digits without a decimal part are taken as a year, for example "2024" becomes
        // 2024-01-01. A numeric cell always reads with a decimal part ("45292.0"), so it is taken as
        // an Excel day serial.
        if (raw.matches("\\d+")) {
            int year = (int) numeric;
            date = LocalDate.of(year, 1, 1);
        } else {
            // The minus 2 covers Excel's 1-based count and its extra 29 Feb 1900. For example,
            // 45292.0 or 45292.5 truncates to 45292, and 45290 days after 1900-01-01 is 2024-01-01.
            // The time fraction is dropped.
            date = LocalDate.of(1900, 1, 1).plusDays((long) numeric - 2);
        }
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(meta.dateFormat());
        return date.format(formatter);
    }

    /**
     * 주어진 문자열이 정수 또는 소수점 숫자 형식(예: 123, 123.45)인지 여부를 검사합니다.
     *
     * @param raw 검사할 문자열
     * @return 숫자 형식이면 true, 아니면 false
     */
    private static boolean isNumeric(String raw) {
        // This accepts only unsigned digits with an optional decimal part, so "-5", "1e3" and "
        // 12" are not numeric.
        return raw.matches("\\d+(\\.\\d+)?");
    }

    /**
     * 날짜 문자열을 LocalDate로 변환합니다.
     * 1. 숫자형 시리얼이면 엑셀 기준으로 변환
     * 2. 문자열 포맷(dateFormat) 기반 파싱 지원
     */
    private static LocalDate parseLocalDate(String raw, ExcelCellMeta meta) {
        try {
            if (raw.matches("\\d+(\\.\\d+)?")) {
                double numeric = Double.parseDouble(raw);
                // Here even a whole number is read as a day serial, not as a year.
                return LocalDate.of(1900, 1, 1).plusDays((long) numeric - 2);
            } else if (meta.dateFormat() != null) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(meta.dateFormat());
                return LocalDate.parse(raw, formatter);
            } else {
                // With no dateFormat, only ISO yyyy-MM-dd is accepted.
                return LocalDate.parse(raw);
            }
        } catch (Exception e) {
            throw new RuntimeException("LocalDate 변환 실패: 값=" + raw + ", 형식=" + meta.dateFormat(), e);
        }
    }

    /**
     * 날짜 문자열을 java.util.Date로 변환합니다.
     * meta.dateFormat이 지정되어야 합니다.
     */
    private static java.util.Date parseDate(String raw, ExcelCellMeta meta) throws Exception {
        if (meta.dateFormat() != null) {
            // A new instance is made on each call because SimpleDateFormat is not thread-safe and
            // must not be shared.
            SimpleDateFormat sdf = new SimpleDateFormat(meta.dateFormat());
            return sdf.parse(raw);
        }
        throw new IllegalArgumentException("Date 필드는 dateFormat이 지정되어야 합니다.");
    }


    /**
     * 문자열 값을 Enum으로 변환합니다. 대문자로 변환한 뒤 매칭을 시도합니다.
     */
    private static <E extends Enum<E>> E parseEnum(Class<?> fieldType, String raw) {
        Class<E> enumType = (Class<E>) fieldType;
        // Matching needs enum constants named in upper case. Surrounding spaces and letter case in
        // the cell are ignored.
        return Enum.valueOf(enumType, raw.trim().toUpperCase());
    }
}
