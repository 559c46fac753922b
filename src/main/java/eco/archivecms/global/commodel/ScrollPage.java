/*
 * Immutable scroll-paging values; of derives the 1-based first row, so page 3 at 20 per page
 * starts at row 41.
 */
package eco.archivecms.global.commodel;

public record ScrollPage(
    int currentPageNo,
    int sizePerPage,
    int totalCnt,
    int startRowNum
) {
    public static ScrollPage of(int currentPageNo, int sizePerPage, int totalCnt) {
        return new ScrollPage(currentPageNo, sizePerPage, totalCnt, (currentPageNo - 1) * sizePerPage + 1);
    }


}
