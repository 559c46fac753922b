package eco.archivecms.global.utils.excel.model;

import eco.archivecms.global.utils.excel.etc.DataFormatDecider;
import eco.archivecms.global.utils.excel.etc.DefaultDataFormatDecider;
import eco.archivecms.global.utils.excel.type.ExcelDefaultForm;
import eco.archivecms.global.utils.object.EcoDateUtil;

import java.util.List;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * ExcelWrite 시에 구현체 하위에서 사용할 추상클래스
 * Excel에 데이터를 쓸 때 사용되는 공통 설정을 제공하는 추상 클래스입니다.
 * @param <T> 데이터 row 타입
 */
@Getter
@Setter
public abstract class AbstractExcelWrite<T> {

    /** 출력할 데이터 리스트 */
    private final List<T> dataList;

    /** 출력 대상 데이터 클래스 */
    private final Class<T> dataClass;

    /** 셀 타입 결정 전략 (기본: 자동결정) */
    private DataFormatDecider dataFormatDecider;

    /** 데이터 시작 row index (기본 1 (0부터 start하므로 헤더가 있는 경우 1)) */
    private int dataStartRowIndex = 1;

    /** 데이터 시작 column index (기본 0) */
    private int dataStartColumnIndex = 0;

    /** 양식정보 (양식이 있을때만 전달) **/
    private ExcelDefaultForm templateForm;

    /**
     * 생성자
     * @param dataList 데이터 리스트
     * @param dataClass 데이터 클래스
     */
    protected AbstractExcelWrite(List<T> dataList, Class<T> dataClass) {
        this.dataList = dataList;
        this.dataClass = dataClass;
        // A default decider is set here so that dataFormatDecider is never null.
        this.dataFormatDecider = new DefaultDataFormatDecider();
    }

    /**
     * 실제 Excel로 출력할 파일 이름 반환
     * @return 실제 Excel로 출력할 파일 이름
     */
    public abstract String getExportName();

    /**
     * 출력할 Sheet 이름 반환
     * @return 출력할 Sheet 이름
     */
    public abstract String getSheetName();

    /**
     * 셀 타입 결정 전략 변경 (사용자 정의 가능)
     *
     * @param dataFormatDecider 사용자 정의 포맷 결정자
     */
    public void setDataFormatDecider(DataFormatDecider dataFormatDecider) {
        // Passing null keeps the current decider, so the getter never returns null. This explicit
        // setter takes the place of the one Lombok would generate.
        if (dataFormatDecider != null) this.dataFormatDecider = dataFormatDecider;
    }

    /**
     * 양식이 있는지 여부 반환
     * 양식이 있기때문에 데이터를 떨어트리는 다른 작업들은 안해도 되는 상태
     * @return 양식이 있는지 여부
     */
    public boolean useTemplate() {
        return this.templateForm != null;
    }

    /**
     * 실제 Excel로 출력할 파일 이름 반환 (양식이 있는 경우 양식의 파일 이름 사용)
     * @return 출력할 파일 이름
     */
    public String getExportNameDefault() {
        // With a template, the name comes from the form's downLoadName prefixed by today's date,
        // and the subclass's getExportName is not used.
        if(this.useTemplate()) return this.getExportName(this.templateForm);
        else return this.getExportName();
    }

    /**
     * 양식의 파일 이름에기반한 변환된 파일 이름 반환
     * @param excelForm 양식 enum
     * @return 변환된 파일 이름
     */
    private String getExportName(@NonNull ExcelDefaultForm excelForm){
        String today = EcoDateUtil.getTodayINSeoulDefault();
        return today + "_" + excelForm.downLoadName();
    }
}
