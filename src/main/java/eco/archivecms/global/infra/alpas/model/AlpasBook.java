/*
 * Holds one book record received as JSON, with one field per key, so callers read its catalog,
 * shelf, loan and reservation details through Lombok-generated accessors. Jackson fills it:
 * snake_case keys map through @JsonProperty, and keys that already equal a field name bind
 * directly. Every value except rnum stays a String, so no parsing or validation happens here.
 */
package eco.archivecms.global.infra.alpas.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class AlpasBook {
    /**
     * Integer rather than int, so a missing or null rnum stays null instead of becoming 0.
     */
    private Integer rnum;                                                           // 순번
    /**
     * Binding depends on this annotation string matching the JSON key exactly, so renaming the
     * Java field is harmless but editing the string breaks the mapping.
     */
    @JsonProperty("species_key")
    private String speciesKey;                                                      //종 KEY
    @JsonProperty("book_key")
    private String bookKey;                                                         //책 KEY
    @JsonProperty("manage_code")
    private String manageCode;                                                      //관리 구분
    @JsonProperty("lib_name")
    private String libName;                                                         //도서관명
    @JsonProperty("lib_code")
    private String libCode;                                                         //도서관 부호
    @JsonProperty("reg_no")
    private String regNo;                                                           //등록번호
    /**
     * Title, author and publisher have no annotation, so they bind by property name and their JSON
     * keys must be exactly title, author and publisher.
     */
    private String title;                                                           //본표제
    private String author;                                                          //저자
    private String publisher;                                                       //발행자
    @JsonProperty("publish_year")
    private String publishYear;                                                     //발행년도
    @JsonProperty("vol_title")
    private String volTitle;                                                        // 권호명
    @JsonProperty("vol_sort_no_or_vol_key")
    private String volSortNoOrVolKey;                                               // 권차부호
    @JsonProperty("use_limit_code")
    private String useLimitCode;                                                    //이용제한구분
    @JsonProperty("use_limit_code_desc")
    private String useLimitCodeDesc;                                                //이용제한구분명
    @JsonProperty("shelf_loc_code")
    private String shelfLocCode;                                                    //서가구분
    @JsonProperty("shelf_loc_code_desc")
    private String shelfLocCodeDesc;                                                //서가구분명
    @JsonProperty("ea_isbn")
    private String eaIsbn;                                                          //국제표준번호
    @JsonProperty("book_manage_code")
    private String bookManageCode;                                                  //책자별관리구분
    @JsonProperty("book_manage_code_desc")
    private String bookManageCodeDesc;                                              //책자별관리구분명
    @JsonProperty("working_status")
    private String workingStatus;                                                   //작업상태구분
    @JsonProperty("working_status_desc")
    private String workingStatusDesc;                                               //작업상태구분명
    @JsonProperty("publish_form_code")
    private String publishFormCode;                                                 //발행형태구분
    @JsonProperty("call_no")
    private String callNo;                                                          //청구기호
    /**
     * The count is kept as a String, so callers needing arithmetic must parse it and handle null
     * or non-numeric text themselves.
     */
    @JsonProperty("reservation_count")
    private String reservationCount;                                                //예약 가능 권수
    /**
     * Each flag and its _desc companion arrive as separate strings, and nothing here keeps them
     * consistent.
     */
    @JsonProperty("loan_able")
    private String loanAble;                                                        //대출 가능 여부
    @JsonProperty("loan_able_desc")
    private String loanAbleDesc;                                                    //대출 가능 여부 설명
    @JsonProperty("reserv_able")
    private String reservAble;                                                      //예약 가능 여부
    @JsonProperty("reserv_able_desc")
    private String reservAbleDesc;                                                  //예약 가능 여부 설명
    /**
     * The flag is raw text, not a boolean, so checks must compare against the exact string the
     * source sends.
     */
    @JsonProperty("ill_able_yn")
    private String illAbleYn;                                                       //상호대차 가능 여부
    @JsonProperty("ill_able_reason")
    private String illAbleReason;                                                   //상호대차 불가능 사유
    @JsonProperty("set_reg_no_reservation_count")
    private String setRegNoReservationCount;                                        //반납예정일 이후 예약건수
    @JsonProperty("is_reservation")
    private String isReservation;                                                   //preserv 개인 예약 여부 Y:전체반납전까지 예약가능 , N:현재 대출중자만  예약가능
    @JsonProperty("no_reserv_expire_date_count")
    private String noReservExpireDateCount;                                          //반납예정일 없는 예약건수

}
