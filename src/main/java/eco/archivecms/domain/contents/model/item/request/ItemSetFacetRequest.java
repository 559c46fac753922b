/*
 * Carries a collection code, a series code and a keyword as settable request fields.
 */
package eco.archivecms.domain.contents.model.item.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemSetFacetRequest {

  private String archiveCollectionCode;
  private String archiveSeriesCode;
  private String keyword;

}
