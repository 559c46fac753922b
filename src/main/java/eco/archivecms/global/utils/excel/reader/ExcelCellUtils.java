package eco.archivecms.global.utils.excel.reader;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.NonNull;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;

/**
 * Static cell readers. Only getString accepts a null cell; the others throw.
 */
public class ExcelCellUtils {

    /**
     * Cell getter - String
     * @param cell excel cell data
     * @return String value
     */
    public static String getString(Cell cell) {
        if (cell == null) return null;
        return switch (cell.getCellType()) {
            case STRING -> cell.getStringCellValue();
            // Numbers keep their decimal form: 12 becomes "12.0" and 1.5 becomes "1.5".
            case NUMERIC -> String.valueOf(cell.getNumericCellValue());
            case BOOLEAN -> String.valueOf(cell.getBooleanCellValue());
            // Gives the formula text, such as "SUM(A1:A3)", not its computed value.
            case FORMULA -> cell.getCellFormula();
            case BLANK -> "";
            default -> cell.toString();
        };
    }

    /**
     * Cell getter - Date
     * @param cell excel cell data
     * @return Date value
     */
    public static Date getDate(@NonNull Cell cell) {
        // POI returns null for a blank cell and throws IllegalStateException for a text cell.
        return cell.getDateCellValue();
    }

    /**
     * Cell getter - 날짜포맷별 Date -> String
     * @param cell excel cell data
     * @return String value
     */
    public static String getStrDate(@NonNull Cell cell, @NonNull String dateFormat) {
        Date dateValue = cell.getDateCellValue();
        // A new formatter is built per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // A blank cell has no date, and gives null as getDate does.
        return dateValue == null ? null : sdf.format(dateValue);
    }

    /**
     * Cell getter - Integer
     * @param cell excel cell data
     * @return Integer value
     */
    public static Integer getInt(@NonNull Cell cell) {
        // A numeric cell is cast below, which truncates toward zero (12.7 gives 12, -1.9 gives -1)
        // and clamps past the int range.
        // 숫자 셀은 문자열 변환 시 "12.0" 형태가 되므로 직접 변환
        if (cell.getCellType() == CellType.NUMERIC)
            return (int) cell.getNumericCellValue();

        String val = getString(cell);

        // Text must be a plain integer; "12.0", the "" of a blank cell, or "abc" all return null
        // instead of throwing.
        try {
            return val != null ? Integer.parseInt(val) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
