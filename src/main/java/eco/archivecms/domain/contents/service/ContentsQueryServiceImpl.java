/*
 * Returns one page of item files for a search request. It first counts every match, stores that
 * total in the request's Pagination, then runs the list query with the same request. Each
 * ItemSimpleVo is mapped to an ItemFileResponseDto.
 */
package eco.archivecms.domain.contents.service;

import eco.archivecms.domain.contents.mapper.ContentsQueryMapper;
import eco.archivecms.domain.contents.model.item.request.ItemFileRequestDto;
import eco.archivecms.domain.contents.model.item.response.ItemFileResponseDto;
import eco.archivecms.domain.contents.model.item.vo.ItemSimpleVo;
import eco.archivecms.global.commodel.Pagination;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
@RequiredArgsConstructor
@Slf4j
public class ContentsQueryServiceImpl implements ContentsQueryService {

    private final ContentsQueryMapper contentsQueryMapper;

    /**
     * 아카이브 콘텐츠 컬렉션 운영기준
     * 요청 검색조건 기반 ItemFile 목록 조회
     * */
    @Override
    public List<ItemFileResponseDto> getItemFileList(ItemFileRequestDto requestDto) {
        // The count must run before the list query, since the list query receives the pagination
        // updated from this total. The request is changed in place, so the caller also sees the
        // updated page info afterwards.
        int totalCount = contentsQueryMapper.getItemFileCount(requestDto);
        Pagination pagination = requestDto.getPagination();
        pagination.setPageInfo(totalCount);
        requestDto.setPagination(pagination);
        List<ItemSimpleVo> itemFileVoList = contentsQueryMapper.getItemFileList(requestDto);
        return itemFileVoList.stream().map(ItemFileResponseDto::of).toList();
    }
}
