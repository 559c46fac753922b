package eco.archivecms.global.utils.excel.model;

/**
 * 엑셀 셀 단위의 유효성 오류 정보를 담는 record.
 */
public record ExcelCellError(
        int row,            // 0-based
        int column,         // 0-based
        String cellRef,     // 엑셀 A1 스타일
        String fieldName,   // DTO 매핑 필드명
        String rejectedValue,
        String message
) {
    // cellRef 자동 생성 보완 생성자
    public ExcelCellError {
        // A cellRef that is supplied is kept as is. Only a null or blank one is derived from row
        // and column.
        if (cellRef == null || cellRef.isBlank()) {
            cellRef = toCellRef(row, column);
        }
    }

    /**
     * numeric 한 row, column 정보를 바탕으로 엑셀 오류좌표를 구하는 메서드
     * @param row 0-based row index
     * @param column 0-based column index
     * @return 오류좌표 (예: "A1")
     */
    public static String toCellRef(int row, int column) {
        StringBuilder cellRef = new StringBuilder();
        // Bijective base 26: column 0 gives "A", 25 gives "Z", 26 gives "AA" and 27 gives "AB".
        // With row 0, column 27 becomes "AB1".
        int col = column + 1;
        while (col > 0) {
            int rem = (col - 1) % 26;
            cellRef.insert(0, (char) (65 + rem));
            col = (col - rem) / 26;
        }
        cellRef.append(row + 1); // 1-based row
        return cellRef.toString();
    }
}
