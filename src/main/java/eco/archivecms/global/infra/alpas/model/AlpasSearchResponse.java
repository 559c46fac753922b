/*
 * Jackson target for an ALPAS search reply, with every paging and status value kept as a String
 * and the hits held in searchList.
 */
package eco.archivecms.global.infra.alpas.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlpasSearchResponse {

    private String statusDescription;
    @JsonProperty("count_per_page")
    private String count_per_page;
    private String totalPage;
    private String totalCount;
    @JsonProperty("current_page")
    private String current_page;
    private String status;
    private String statusCode;

    private List<AlpasBook> searchList;
}
