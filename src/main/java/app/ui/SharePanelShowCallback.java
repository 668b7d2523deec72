/*
 * Opens the minis share panel for a MinisFragment once share info is ready. It logs whether a
 * preview image came back, and only when the result flag is true does it build a
 * MinisSharePanelState from the fragment's schema data, view model, spark view and the returned
 * info. A false flag only logs.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

public final class SharePanelShowCallback implements ShareResultListener {
    public final HostActivity activity;
    public final MinisFragment fragment;

    public SharePanelShowCallback(MinisFragment minisFragment, HostActivity valActivity) {
        this.fragment = minisFragment;
        this.activity = valActivity;
    }

    @Override
    public void onResult(boolean enabled, MinisShareInfo minisShareInfo) {
        boolean z = false;
        if (minisShareInfo != null && minisShareInfo.previewImage != null) {
            z = true;
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Show Panel, preview image: ");
        sb.append(z);
        StringBuilderUtils.build(sb);
        MinisFragment minisFragment = this.fragment;
        minisFragment.getClass();
        if (enabled) {
            String pageId = ShareSheetPanelFragment._pnsPageId;
            SchemaParserData schemaData = this.fragment.schemaData;
            // enterFrom falls back to an empty string without schema data; the same activity fills
            // two constructor arguments.
            SharePanelLauncher2.showSharePanel(new MinisSharePanelState(schemaData != null ? schemaData.getEnterFrom() : "", this.activity, this.activity, this.fragment.viewModel, this.fragment.schemaData, this.fragment.sparkView, this.fragment, minisShareInfo, null, null));
        }
    }
}
