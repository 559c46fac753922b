/*
 * Lists Excel form templates, each pairing a file path relative to the template folder with the
 * name the download is offered under.
 */
package eco.archivecms.global.utils.excel.type;

/**
 * Excel forms kept under classpath templates/thymeleaf/excel/.
 */
public enum ExcelDefaultForm {
    SAMPLE("sample.xlsx", "sample");

    private final String fileRelativePath;
    private final String downLoadName;

    ExcelDefaultForm(String fileRelativePath, String downLoadName) {
        this.fileRelativePath = fileRelativePath;
        this.downLoadName = downLoadName;
    }

    public String fileRelativePath() {
        return fileRelativePath;
    }

    public String downLoadName() {
        return downLoadName;
    }
}
