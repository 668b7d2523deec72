/*
 * Shows survey options as text rows in a RecyclerView, one per entry of the constructor's list.
 * Unlike the select adapter, the selected look comes from each option's own isSelected flag, so
 * several rows can appear selected at once and selectedIndex is not read. Creation picks a layout
 * from cardStyle, then tags the view and detaches it if it already has a parent.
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

public final class SurveyTextOptionAdapter2 extends SurveyOptionBaseAdapter<Option> {
    public final Context context;
    public final ArrayList<Option> options;

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!(viewHolder instanceof SurveyTextOptionHolder)) {
            return;
        }
        // A listener is bound only while clickable; it is built from the row index, this adapter,
        // the holder and the value 10.
        if (this.clickable) {
            ViewUtils5.bindClickListener(
                    new ACListenerS59S0201000_30(i, this, viewHolder, 10),
                    viewHolder.itemView
            );
        }
        SurveyTextOptionHolder surveyTextOptionHolder = (SurveyTextOptionHolder) viewHolder;
        surveyTextOptionHolder.titleView.setText(
                ListProtector.get(
                        this.options,
                        i
                ).getName());
        // Example: options whose isSelected values are true, false, true give rows 0 and 2 the
        // selected state.
        surveyTextOptionHolder.titleView.setSelected(
                ListProtector.get(
                        this.options,
                        i
                ).isSelected()
        );
        // Force-video styles recolor the text from that state: e5 when selected, e7 when not.
        if (SurveyDispatcher.INSTANCE.isForceVideoStyle(this.cardStyle)) {
            if (!surveyTextOptionHolder.titleView.isSelected()) {
                surveyTextOptionHolder.titleView.setTextColorRes(R.attr.e7);
            } else {
                surveyTextOptionHolder.titleView.setTextColorRes(R.attr.e5);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2;
        // Both force-video styles share one layout, BACKGROUND has its own, and every other style,
        // including GREY_CARD, falls to the default.
        switch (this.cardStyle) {
            case FORCE_VIDEO:
            case FORCE_VIDEO_NO_COVER:
                i2 = R.layout.b8v;
                break;
            case BACKGROUND:
                i2 = R.layout.b8x;
                break;
            default:
                i2 = R.layout.b8w;
                break;
        }
        RecyclerView.ViewHolder survey = new SurveyTextOptionHolder(
                ViewUtils5.inflate(
                        ViewUtils5.getInflater(this.context),
                        i2,
                        viewGroup,
                        false
                )
        );
        // A failure while copying the parent's tag is swallowed.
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
        // RecyclerView rejects a new holder whose item view already has a parent, so such a view
        // is reported and detached when the setting allows it.
        try {
            if (survey.itemView.getParent() != null) {
                boolean z = true;
                try {
                    // Falls back to true if the lookup throws, which keeps detaching on.
                    z = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.reportErrorV3(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(SurveyTextOptionHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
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
            // Failures are reported and logged without stopping creation.
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }
        // Stores this holder's class name in the shared static CrashContext.currentName.
        CrashContext.currentName = SurveyTextOptionHolder.class.getName();
        return survey;
    }

    /**
     * The list is kept by reference because the base constructor stores nothing.
     */
    public SurveyTextOptionAdapter2(Context context, ArrayList<Option> arrayList) {
        super(context, arrayList);
        this.context = context;
        this.options = arrayList;
    }
}
