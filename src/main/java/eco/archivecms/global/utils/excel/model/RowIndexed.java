package eco.archivecms.global.utils.excel.model;

/**
 * 엑셀 Row 번호를 추적하기 위한 인터페이스입니다.
 *
 * EXCEL에서 setter, getter 접근을 위해 사용하며 실질적인 변수는 DTO내에서 구현하면됩니다.
 */
public interface RowIndexed {
    void setRowIndex(int rowIndex);
    int getRowIndex();
}
