/*
 * MyBatis mapper pairing a count query with a list query that take the same ItemFileRequestDto, so
 * a total and its rows come from one filter object.
 */
package eco.archivecms.domain.contents.mapper;

import eco.archivecms.domain.contents.model.item.request.ItemFileRequestDto;
import eco.archivecms.domain.contents.model.item.vo.ItemSimpleVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContentsQueryMapper {
    int getItemFileCount(final ItemFileRequestDto itemFileRequestDto);

    List<ItemSimpleVo> getItemFileList(final ItemFileRequestDto itemFileRequestDto);
}
