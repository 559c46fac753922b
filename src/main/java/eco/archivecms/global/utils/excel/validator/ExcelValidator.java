package eco.archivecms.global.utils.excel.validator;

import eco.archivecms.global.utils.excel.model.ExcelCellError;
import eco.archivecms.global.utils.excel.model.ExcelCellMeta;

import java.util.Optional;

import org.apache.poi.ss.usermodel.Cell;

/**
 * Checks one cell of an upload; an empty result means the cell may be bound.
 */
public interface ExcelValidator {
    /**
     * @param cell the cell, or null when it was never written
     */
    Optional<ExcelCellError> validate(Cell cell, ExcelCellMeta meta, int rowIndex, int columnIndex);
}
