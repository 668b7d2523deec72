/*
 * Wraps a TemplateDetailModel as a ListItemModel3 so a template detail can be passed as a result.
 */
package app.ui;

import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailModel;

public final class TemplateDetailResult implements ListItemModel3 {
    public final TemplateDetailModel detail;

    public TemplateDetailResult(TemplateDetailModel templateDetailModel) {
        detail = templateDetailModel;
    }
}
