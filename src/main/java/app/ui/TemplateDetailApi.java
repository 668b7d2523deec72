/*
 * Declares two suspending template requests keyed by template id, a cursor-paged detail list and a
 * template detail, both carrying template type and app version.
 */
package app.ui;

import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailListModel;
import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailModel;

public interface TemplateDetailApi {
    TemplateQueries Companion = TemplateQueries.INSTANCE;

    /**
     * use_lazy_loading is an int flag; TemplateDetailListCollector treats 1 as the lite list and
     * any other value as the full list.
     */
    @RequestPath("/aweme/v1/mv/aweme/")
    Object fetchDetailList(@RequestParam("mv_id") String str, @RequestParam("cursor") long j, @RequestParam("mv_template_type") Integer num, @RequestParam("page_extra") String str2, @RequestParam("app_version") String str3, @RequestParam("use_lazy_loading") int i, Continuation<? super TemplateDetailListModel> continuation);

    @RequestPath("/aweme/v1/mv/detail/")
    Object fetchDetail(@RequestParam("mv_id") String str, @RequestParam("mv_template_type") Integer num, @RequestParam("source_id") Integer num2, @RequestParam("app_version") String str2, @RequestParam("featurebits") String str3, Continuation<? super TemplateDetailModel> continuation);
}
