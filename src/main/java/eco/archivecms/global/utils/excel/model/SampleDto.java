/*
 * Binds one row of the sample Excel form to three annotated string columns and keeps the row's
 * index.
 */
package eco.archivecms.global.utils.excel.model;

import eco.archivecms.global.utils.excel.annotation.ExcelReadColumn;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of the sample form that ExampleExcelReader reads.
 */
@Getter
@Setter
public class SampleDto implements RowIndexed {
    private int rowIndex;

    /**
     * The only column declared required.
     */
    @ExcelReadColumn(columnIndex = 0, headerName = "이름", required = true)
    private String name;

    @ExcelReadColumn(columnIndex = 1, headerName = "이메일")
    private String email;

    @ExcelReadColumn(columnIndex = 2, headerName = "비고")
    private String remark;
}
