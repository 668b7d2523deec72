/*
 * Opens the report page for a paid series video when clicked, then logs two analytics events. The
 * fields captured at construction supply the ids and the entry point. A JSON extra built from the
 * optional unique id and blocked flag is added to the report URI together with the common query
 * parameters from the series context. After the page is requested, click_report and report events
 * are tracked with overlapping ids.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.google.gson.n;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.series.seriesdetail.fragment.SeriesDetailReportMenuFragment;

public final class SeriesReportClickListener
implements View.OnClickListener {
    public final SeriesDetailReportMenuFragment fragment;
    public final String objectId;
    public final String ownerId;
    public final String uniqueId;
    public final Boolean isBlocked;
    public final String enterFrom;

    @Override
    public final void onClick(View view) {
        SeriesDetailReportMenuFragment seriesDetailReportMenuFragment = this.fragment;
        String objectId = this.objectId;
        String ownerId = this.ownerId;
        String uniqueId = this.uniqueId;
        Boolean isBlocked = this.isBlocked;
        String enterFrom = this.enterFrom;
        String extra;

        // Only non-null optional values are written, so with uniqueId set and isBlocked null the
        // extra carries unique_id alone.
        try {
            n json = new n();
            if (uniqueId != null) {
                json.LJJII("unique_id", uniqueId);
            }
            if (isBlocked != null) {
                json.LJJI(isBlocked.booleanValue(), "is_blocked");
            }
            extra = JsonParser2.toJson(json);
        }
        catch (Exception e) {
            // A serialization failure is logged and the report page still opens, with an empty
            // extra parameter.
            ViewUtils5.logException(e);
            extra = "";
        }
        // group_id repeats objectId, and appendCommonQuery adds parameters from the fragment's
        // seriesContext before the page opens.
        Uri.Builder builder = SeriesCommonETServiceProxy.appendCommonQuery(new Uri.Builder().appendQueryParameter("report_type", "paid_video").appendQueryParameter("object_id", objectId).appendQueryParameter("owner_id", ownerId).appendQueryParameter("group_id", objectId).appendQueryParameter("enter_from", enterFrom).appendQueryParameter("extra", extra), seriesDetailReportMenuFragment.seriesContext);
        ComplianceServiceProvider.getReportService().openReportPage(seriesDetailReportMenuFragment.getActivity(), builder);
        // click_report records author, object, group and the type paid_video, marks the item with
        // is_collection_item 1, and is extended with the series context's common params.
        ParamsBuilder clickParams = new ParamsBuilder();
        clickParams.putSanitized("author_id", ownerId);
        clickParams.putSanitized("object_id", objectId);
        clickParams.putSanitized("group_id", objectId);
        clickParams.putSanitized("object_type", "paid_video");
        clickParams.putSanitized("enter_from", enterFrom);
        clickParams.putInt(1, "is_collection_item");
        EventTracker43.trackEventAll("click_report", SeriesCommonETServiceProxy.appendCommonParams(clickParams, seriesDetailReportMenuFragment.seriesContext).params);
        // report is tracked without those common params and records long_press as both the panel
        // source and the enter method.
        ParamsBuilder reportParams = new ParamsBuilder();
        reportParams.putSanitized("author_id", ownerId);
        reportParams.putSanitized("enter_from", enterFrom);
        reportParams.putSanitized("group_id", objectId);
        reportParams.putSanitized("panel_source", "long_press");
        reportParams.putSanitized("enter_method", "long_press");
        reportParams.putInt(1, "is_collection_item");
        EventTracker43.trackEventAll("report", reportParams.params);
    }

    public SeriesReportClickListener(SeriesDetailReportMenuFragment fragment, String objectId, String ownerId, String uniqueId, Boolean isBlocked, String enterFrom) {
        this.fragment = fragment;
        this.objectId = objectId;
        this.ownerId = ownerId;
        this.uniqueId = uniqueId;
        this.isBlocked = isBlocked;
        this.enterFrom = enterFrom;
    }
}
