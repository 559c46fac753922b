package eco.archivecms.global.utils.excel.model;

import org.apache.poi.ss.usermodel.CellType;

/**
 * 엑셀 셀의 기본 정보를 정의하는 인터페이스입니다.
 *
 * 이 인터페이스는 Excel에서 읽은 셀 또는 작성할 셀의 공통 속성들을 추상화합니다.
 */
public interface ExcelCellInfo {

    /**
     * 셀의 열 인덱스를 반환합니다. (0부터 시작)
     */
    int getIndex();

    /**
     * 셀의 헤더 이름(열 제목)을 반환합니다.
     */
    String getName();

    /**
     * 셀에 지정된 데이터 타입을 반환합니다.
     */
    CellType getCellType();

    /**
     * 셀이 필수인지 여부를 반환합니다. (읽기용)
     */
    boolean isRequired();
}
