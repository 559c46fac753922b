package eco.archivecms.global.utils.excel.etc;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import org.apache.poi.ss.usermodel.CellType;

/**
 * 기본 POI CellType 결정 전략 구현체입니다.
 * 숫자, 문자열 등 자동 추론하며, 필드별로 사용자가 오버라이드 가능합니다.
 */
public class DefaultDataFormatDecider implements DataFormatDecider{

    /**
     * fieldName is not used here; only the runtime type of value decides. Any Number subclass,
     * including BigDecimal, maps to NUMERIC.
     */
    @Override
    public CellType decideDataFormat(String fieldName, Object value) {
        // 값의 타입에 따라 셀 타입 결정
        if (value == null) return CellType.BLANK;
        if (value instanceof Number) return CellType.NUMERIC;
        if (value instanceof Boolean) return CellType.BOOLEAN;
        if (value instanceof Date || value instanceof LocalDate || value instanceof LocalDateTime) {
            /*
                LocalDate는 LocalDateTime으로 넣을 때 format을 안넣어주는 경우
                시간차이 때문에 문제가 발생하는 경우가 있는데. 이를 방지하기 위해서 그냥 전부 String에 넣어서 처리
                값에 문제가 생기더라도 parsing해서 읽을수만 있으면 문제없는데 값이 변경되는건 방지해야하기 때문
            */
            return CellType.STRING;
        }

        // default 문자열
        return CellType.STRING;
    }
}
