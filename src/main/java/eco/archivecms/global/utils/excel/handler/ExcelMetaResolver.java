/*
 * Turns the @ExcelReadColumn annotations on a class's own declared fields into one ExcelCellMeta
 * per annotated field, normalizing defaults: a non-positive maxLength becomes Integer.MAX_VALUE,
 * and a blank regex or dateFormat becomes null.
 */
package eco.archivecms.global.utils.excel.handler;

import eco.archivecms.global.utils.excel.annotation.ExcelReadColumn;
import eco.archivecms.global.utils.excel.model.ExcelCellMeta;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * DTO에 선언된 {@link ExcelReadColumn} 어노테이션을 기반으로
 * 셀 메타 정보를 {@link ExcelCellMeta} 목록으로 변환합니다.
 */
public class ExcelMetaResolver {

    /**
     * 지정된 클래스에서 @ExcelReadColumn이 붙은 필드를 찾아 메타 정보를 추출합니다.
     * @param clazz DTO 클래스
     * @return 필드 메타 정보 리스트
     */
    public static List<ExcelCellMeta> resolveFrom(Class<?> clazz) {
        // Inherited fields are not included, and reflection gives no fixed field order, so the
        // list order need not follow columnIndex.
        Field[] fields = clazz.getDeclaredFields();

        // toList returns an unmodifiable list, and a class without annotated fields yields an
        // empty one.
        return Arrays.stream(fields)
                .filter(f -> f.isAnnotationPresent(ExcelReadColumn.class))
                .map(f -> {
                    ExcelReadColumn col = f.getAnnotation(ExcelReadColumn.class);
                    if (col == null) {
                        return null;
                    }

                    // For example, a maxLength of -1 (the annotation default) or 0 becomes
                    // Integer.MAX_VALUE, while 50 stays 50.
                    return ExcelCellMeta.builder()
                            .columnIndex(col.columnIndex())
                            .headerName(col.headerName())
                            .fieldName(f.getName())
                            .required(col.required())
                            .maxLength(col.maxLength() > 0 ? col.maxLength() : Integer.MAX_VALUE)
                            .dataType(col.dataType())
                            .regex(col.regex().isBlank() ? null : col.regex())
                            .dateFormat(col.dateFormat().isBlank() ? null : col.dateFormat())
                            .isMultiData(col.isMultiData())
                            .isStringDate(col.isStringDate())
                            .build();
                })
                .toList();
    }
}
