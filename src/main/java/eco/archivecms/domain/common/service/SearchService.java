/*
 * Contract for the integrated archive item list search, returning one page of results sized by the
 * given pagination.
 */
package eco.archivecms.domain.common.service;

import eco.archivecms.domain.common.model.request.SearchRequest;
import eco.archivecms.domain.common.model.response.SearchResult;
import eco.archivecms.global.commodel.Pagination;

/**
 * 기록물 통합 리스트 검색 service
 */
public interface SearchService {
    SearchResult searchItems(SearchRequest request, Pagination pagination);
}
