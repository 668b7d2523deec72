/*
 * Shows survey options as selectable text rows in a RecyclerView, one per entry of the
 * constructor's list. Binding sets each title from the option name and marks only the row at
 * selectedIndex as selected; with a force-video card style it also colors the text by that state.
 * Creation chooses a layout from forceBackgroundLayout and cardStyle and may override the title
 * height. It then tags the view and detaches it if it already has a parent.
 */
package app.ui;

import Y.ACListenerS59S0201000_30;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SurveySelectOptionAdapter extends SurveyOptionBaseAdapter<Option> {
    public final Context context;
    // When set, the background layout is used regardless of the card style
    public boolean forceBackgroundLayout;
    public final ArrayList<Option> options;

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!(viewHolder instanceof SurveySelectOptionHolder)) {
            return;
        }
        // A listener is bound only while clickable; it is built from the row index, this adapter,
        // the holder and the value 9.
        if (this.clickable) {
            ViewUtils5.bindClickListener(
                    new ACListenerS59S0201000_30(i, this, viewHolder, 9),
                    viewHolder.itemView
            );
        }
        SurveySelectOptionHolder surveySelectOptionHolder = (SurveySelectOptionHolder) viewHolder;
        surveySelectOptionHolder.titleView.setText(
                ListProtector.get(
                        this.options,
                        i
                ).getName());
        // Example: with selectedIndex 2, row 2 becomes selected and rows 0 and 1 do not; with the
        // default -1, no row is selected.
        boolean z = false;
        if (this.selectedIndex == i) {
            z = true;
        }
        surveySelectOptionHolder.titleView.setSelected(z);
        // For force-video styles the color follows the selection just set: attribute e5 when
        // selected, e7 otherwise. Other styles leave the text color as it is.
        if (SurveyDispatcher.INSTANCE.isForceVideoStyle(this.cardStyle)) {
            if (!surveySelectOptionHolder.titleView.isSelected()) {
                surveySelectOptionHolder.titleView.setTextColorRes(
                        R.attr.e7
                );
            } else {
                surveySelectOptionHolder.titleView.setTextColorRes(
                        R.attr.e5
                );
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2;
        // When cardStyle decides the layout, both force-video styles share one, BACKGROUND has its
        // own and every other style uses the default.
        if (!this.forceBackgroundLayout) {
            CardStyle6 cardStyle6 = this.cardStyle;
            switch (cardStyle6) {
                case FORCE_VIDEO:
                case FORCE_VIDEO_NO_COVER:
                    i2 = R.layout.b8t;
                    break;
                case BACKGROUND:
                    i2 = R.layout.b8s;
                    break;
                default:
                    i2 = R.layout.b8u;
                    break;
            }
        } else {
            i2 = R.layout.b8s;
        }
        View inflate = ViewUtils5.inflate(
                ViewUtils5.getInflater(this.context),
                i2,
                viewGroup,
                false
        );
        // Finds the title view on the inflated view before the holder exists, so its height can be
        // adjusted.
        View findViewById = inflate.findViewById(R.id.z7c);
        // With the flag on, a BACKGROUND style sets the title height to a value computed from 28
        // through DpConverter2.dpToPx and DimensionUtils2.toPixels.
        if (FeatureFlags94.isEnabled() && this.cardStyle == CardStyle6.BACKGROUND) {
            findViewById.getLayoutParams().height = DimensionUtils2.toPixels(
                    DpConverter2.dpToPx(28)
            );
        }
        // Runs after the BACKGROUND rule, so when both apply the 36-based height wins; for
        // example, a BACKGROUND style with forceBackgroundLayout set ends with the height from 36.
        if (FeatureFlags94.isEnabled() && this.forceBackgroundLayout) {
            findViewById.getLayoutParams().height = DimensionUtils2.toPixels(
                    DpConverter2.dpToPx(36)
            );
        }
        RecyclerView.ViewHolder survey = new SurveySelectOptionHolder(inflate);
        // Errors while copying the parent's tag are ignored so creation continues.
        try {
            if (survey.itemView != null) {
                survey.itemView.setTag(
                        R.id.ec2,
                        ViewTagHelper.getParentTag(viewGroup)
                );
            }
        } catch (Throwable unused) {
        }
        survey.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // RecyclerView refuses a new holder whose item view is already attached, so when the
        // setting allows it, the view is reported and removed from that parent.
        try {
            if (survey.itemView.getParent() != null) {
                boolean z = true;
                try {
                    // If the setting lookup throws, z stays true.
                    z = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.reportErrorV3(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(SurveySelectOptionHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) survey.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(
                                survey.itemView,
                                viewGroup2
                        );
                    }
                }
            }
        } catch (Exception e) {
            // Other failures are reported and logged, and the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }
        // Leaves this holder's class name in the shared static CrashContext.currentName.
        CrashContext.currentName = SurveySelectOptionHolder.class.getName();
        return survey;
    }

    /**
     * Keeps the caller's list itself because the base constructor stores nothing; getItemCount
     * reads its current size.
     */
    public SurveySelectOptionAdapter(Context context, ArrayList<Option> arrayList) {
        super(context, arrayList);
        this.context = context;
        this.options = arrayList;
    }
}
