/*
 * Pairs an Alpas holding result with a shared Pagination object.
 */
package eco.archivecms.domain.common.model.response;

import eco.archivecms.global.commodel.Pagination;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlpasResponse {
   AlpasHaveBookResponse result;
   Pagination pagination;
}
