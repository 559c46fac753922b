/*
 * Holds one library holding returned by the Alpas book lookup as a flat response object. The
 * static factory copies each field from an AlpasBook one by one, and Lombok generates the getters
 * and setters that it and the serializer rely on.
 */
package eco.archivecms.domain.common.model.response;

import eco.archivecms.global.infra.alpas.model.AlpasBook;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlpasHaveBook {
    private int rnum;  					// 행번호
    private String eaIsbn; 				// ISBN
    private String speciesKey; 			// 종키
    private String bookKey; 			// 책키
    private String manageCode; 			// 복본기호
    private String libName; 			// 도서관명
    private String libCode; 			// 도서관코드
    private String regNo; 				// 등록번호
    private String callNo; 				// 청구기호
    private String publishFormCode; 	// 간행물형태코드 (CO:연속간행물, MO:일반단행본, NB:비도서)
    private String loanAbleYn; 			// 대출여부  (Y-대출가능, N-대출불가)
    private String loanAbleDesc; 		// 인불용 (노대출, 특별자료열람실, 기증자료열람실, 지식정보센터, 도큐멘테이션실, 분실, 대출중, 파손, 이용자제공자료, 회원대출)
    private String title; 				// 서명
    private String author; 				// 저자
    private String publisher; 			// 발행사
    private String publishYear; 		// 출간년도

    /**
     * Builds a new instance and copies every field by hand, so a field added to AlpasBook is not
     * carried over unless a matching set call is added here.
     */
    public static AlpasHaveBook of(AlpasBook alpasBook) {
        AlpasHaveBook book = new AlpasHaveBook();
        
        book.setRnum(alpasBook.getRnum());
        book.setEaIsbn(alpasBook.getEaIsbn());
        book.setSpeciesKey(alpasBook.getSpeciesKey());
        book.setBookKey(alpasBook.getBookKey());
        book.setManageCode(alpasBook.getManageCode());
        book.setLibName(alpasBook.getLibName());
        book.setLibCode(alpasBook.getLibCode());
        book.setRegNo(alpasBook.getRegNo());
        book.setCallNo(alpasBook.getCallNo());
        book.setPublishFormCode(alpasBook.getPublishFormCode());
        // The source getter is named differently from the target field, so the Y/N loan flag lands
        // in loanAbleYn.
        book.setLoanAbleYn(alpasBook.getLoanAble());
        // The use-limit code description becomes the loan status text, such as on loan or damaged.
        book.setLoanAbleDesc(alpasBook.getUseLimitCodeDesc());
        book.setTitle(alpasBook.getTitle());
        book.setAuthor(alpasBook.getAuthor());
        book.setPublisher(alpasBook.getPublisher());
        book.setPublishYear(alpasBook.getPublishYear());
        
        return book;
    }
}
