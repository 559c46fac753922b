package eco.archivecms.global.commodel;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class Pagination {

    private int currentPageNo;      // 현재 페이지 번호
    private int sizePerPage = 10;       // 페이지당 게시물 수
    private int totalCnt;           // 총 게시물 수
    private int pageCnt;            // 총 페이지 수
    private int startRowNum;        // 해당 페이지의 시작 번호

    /**
     * 해당 범위
     * 페이지 수가 11, 12, 13 이면 두번째 range
     * 페이지 수가 21, 22, 23 이면 세번째 range
     * */
    private int range = -1;         // 현재 페이지에 해당 페이지 블럭(range)
    private int pageSize = 10;  //페이지 노출 개수
    private int startPageNo;        // 블럭(range)에서 시작 페이지 번호
    private int endPageNo;          // 블럭(range)에서 종료 페이지 번호
    private boolean prev;           // 이전 페이지 여부
    private boolean next;           // 다음 페이지 여부


    public Pagination() { }

    /**
     * 총 페이지 수를 계산한다
     * @param totalCnt : 총 게시물 수
     * @param sizePerPage : 페이지당 게시물 수
     * @return int : 총 페이지 수
     */
    private int calcPage(int totalCnt, int sizePerPage){
        return (int) Math.ceil((double) totalCnt / sizePerPage);
    }

    /**
     * 해당 범위를 구한다
     * @param currentPageNo : 현재 페이지
     * @param pageSize : 페이지 노출 개수
     * @return int : 해당 범위
     */
    private int calcRange(int currentPageNo, int pageSize){
        return (int) Math.ceil((double) currentPageNo/ pageSize);
    }

    /**
     * With totalCnt > 0, currentPageNo is clamped into 1..pageCnt, and sizes below 1 become 10.
     * Example: totalCnt 95, size 10, page 12, range -1 gives pageCnt 10, page 10, range 1,
     * startRowNum 91, pages 1–10.
     */
    public void setPageInfo(int currentPageNo, int sizePerPage, int range, int pageSize, int totalCnt){
        if(totalCnt > 0){   // 총 게시물 수가 0보다 클 때

            this.currentPageNo = currentPageNo < 1 ? 1          : currentPageNo;
            this.sizePerPage   = sizePerPage   < 1 ? 10         : sizePerPage;
            // Any range other than -1 is used as given, even when currentPageNo lies outside that
            // block.
            this.range         = range;
            this.pageSize      = pageSize      < 1 ? 10         : pageSize;
            this.totalCnt      = totalCnt;
            this.pageCnt       = calcPage(totalCnt, this.sizePerPage);

            if(this.currentPageNo > pageCnt){this.currentPageNo = pageCnt;} // 현재 페이지가 총 페이지 수보다 크면 현재 페이지를 변경

            if(this.range == -1){
                this.range = calcRange(this.currentPageNo, this.pageSize);
                if(this.range == 0){        // range 최소값은 1
                    this.range = 1;
                }
            }

            this.startRowNum = (this.currentPageNo-1)*this.sizePerPage+1;   // 현재 페이지의 시작 번호
            this.startPageNo = (this.range-1)*this.pageSize+1;              // 페이지 블락의 시작 페이지
            this.endPageNo   = this.range*this.pageSize;                    // 페이지 블락의 마지막 페이지
            if (this.endPageNo>pageCnt) {this.endPageNo = pageCnt;}         // 총 페이지 수가 End page보다 작을 경우 총 페이지 수로 변경

            this.prev = this.currentPageNo == 1      ? false : true;                // 현재 페이지가 1페이지인 경우 false
            this.next = this.currentPageNo == pageCnt ? false : true;               // 현재 페이지가 마지막 페이지의 경우 false

        }else{              // 총 게시물 수가 0 이하일 때
            // currentPageNo, sizePerPage, range and pageSize keep their earlier values here.
            this.totalCnt = 0;
            this.pageCnt = 0;
            this.startRowNum = 0;
            this.startPageNo = 0;
            this.endPageNo = 0;
            this.prev = false;
            this.next = false;
        }
    }

    /**
     * Reuses the stored settings. On a fresh object, page 0 becomes 1 and range -1 is derived.
     */
    public void setPageInfo(int totalCnt){
        setPageInfo(this.currentPageNo, this.sizePerPage, this.range, this.pageSize, totalCnt);
    }

    /**
     * 기본 페이지 정보 = sizePerPage : 30, range : 현재 페이지의 블럭, pageSize : 10
     * @param currentPageNo : 현재 페이지
     * @param totalCnt : 총 게시물 수
     */
    public void pageDefaultInfo(int currentPageNo, int totalCnt){
        int sizePerPage = 30;
        int range = -1;
        int pageSize = 10;

        setPageInfo(currentPageNo, sizePerPage, range, pageSize, totalCnt);
    }

}
