package eco.archivecms.global.utils.excel.etc;

import org.apache.poi.ss.usermodel.CellType;

/**
 * 필드 타입 및 데이터 기반으로 ExcelCellType(CellType) 결정 전략을 정의하는 인터페이스입니다.
 *
 * 사용자 정의 로직을 주입하면 필드별, 값별로 다양한 셀포맷을 설정할 수 있습니다.
 */
public interface DataFormatDecider {

    /**
     * 필드 이름과 값에 따라 Excel 셀 타입을 결정합니다.
     *
     * @param fieldName 필드명
     * @param cellValue 셀에 설정될 값
     * @return 설정된 CellType
     */
    CellType decideDataFormat(String fieldName, Object cellValue);
}
