package eco.archivecms.domain.contents.service;

import eco.archivecms.domain.contents.model.item.request.ItemFileRequestDto;
import eco.archivecms.domain.contents.model.item.response.ItemFileResponseDto;

import java.util.List;

/**
 * 운영기준 ItemFile 관련 조회
 * */
public interface ContentsQueryService {
    /**
     * 아카이브 콘텐츠 컬렉션 운영기준
     * 요청 검색조건 기반 ItemFile 목록 조회
     * */
    List<ItemFileResponseDto> getItemFileList(ItemFileRequestDto requestDto);
}
