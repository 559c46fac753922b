/*
 * Extends the item value object with display names for coded fields and with formatted date
 * strings. The two setter overrides store each Date in the parent and reformat it at the same
 * time, so each string matches the date last passed through that setter.
 */
package eco.archivecms.domain.contents.model.item.response;

import eco.archivecms.domain.contents.model.item.vo.ItemVo;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemResponse extends ItemVo {
    private String acquisitionTypeName;
    private String materialTypeName;
    private String languageCodeName;
    private String copyrightTypeName;
    private String eventThemeName;
    private String rsTypeCodeName;
    private String createAtStr;
    private String archiveCreateAtStr;

    @Override
    public void setCreateAt(Date createAt) {
        super.setCreateAt(createAt);
        // A null date clears the string; otherwise it is formatted with the time to the second in
        // 24-hour form.
        this.createAtStr =createAt!=null?new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createAt):null;
    }

    @Override
    public void setArchiveCreateAt(Date createAt) {
        super.setArchiveCreateAt(createAt);
        // Date-only form, so the time of day is dropped.
        this.archiveCreateAtStr =createAt!=null?new SimpleDateFormat("yyyy-MM-dd").format(createAt):null;
    }
}
