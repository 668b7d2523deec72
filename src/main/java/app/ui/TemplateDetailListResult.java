/*
 * Wraps a TemplateDetailListModel as a ListItemModel3; TemplateDetailListCollector reads list and
 * sends nothing when it is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailListModel;

public final class TemplateDetailListResult implements ListItemModel3 {
    public final TemplateDetailListModel list;

    public TemplateDetailListResult(TemplateDetailListModel templateDetailListModel) {
        list = templateDetailListModel;
    }
}
