/*
 * MyBatis mapper interface for statistics that declares no query methods.
 */
package eco.archivecms.domain.statistics.mapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StatisticsMapper {
}
