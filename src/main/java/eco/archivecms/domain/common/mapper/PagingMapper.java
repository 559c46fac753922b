package eco.archivecms.domain.common.mapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Class Name : PagingMapper
 *
 */
@Mapper
public interface PagingMapper {

}
