/*
 * Shows survey options as check rows in a RecyclerView, one row per entry of the list given to the
 * constructor. Binding sets each row's title from the option name and checks both check views only
 * on the row at selectedIndex, which is inherited from SurveyOptionBaseAdapter. The clickable flag
 * decides which of the two check views an unselected row shows. Creation picks a layout from
 * cardStyle, inflates it, tags the view and detaches it if it still arrived with a parent.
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

public final class SurveyCheckOptionAdapter extends SurveyOptionBaseAdapter<Option> {
    public final Context context;
    public final ArrayList<Option> options;

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders of any other type are left untouched.
        if (!(viewHolder instanceof SurveyCheckOptionHolder)) {
            return;
        }
        // The click listener is bound even when clickable is false, unlike in the select and text
        // adapters; it is built from the row index, this adapter, the holder and the value 11.
        ViewUtils5.bindClickListener(
                new ACListenerS59S0201000_30(i, this, viewHolder, 11),
                viewHolder.itemView
        );
        SurveyCheckOptionHolder surveyCheckOptionHolder = (SurveyCheckOptionHolder) viewHolder;
        surveyCheckOptionHolder.titleView.setText(
                ListProtector.get(
                        this.options,
                        i
                ).getName()
        );
        // Only one row can be checked at a time; with selectedIndex at its default of -1, every
        // row takes the unchecked path. The early return skips the visibility block, which
        // therefore applies to unselected rows only.
        if (this.selectedIndex == i) {
            surveyCheckOptionHolder.checkView.setChecked(true);
            surveyCheckOptionHolder.checkViewAlt.setChecked(true);
            return;
        }
        surveyCheckOptionHolder.checkView.setChecked(false);
        surveyCheckOptionHolder.checkViewAlt.setChecked(false);
        // Clickable gives checkView 0 and checkViewAlt 8, and not clickable gives the reverse, so
        // exactly one of the pair gets 0.
        if (this.clickable) {
            ViewUtils5.setVisibility(
                    surveyCheckOptionHolder.checkView,
                    0
            );
            ViewUtils5.setVisibility(
                    surveyCheckOptionHolder.checkViewAlt,
                    8
            );
        } else {
            ViewUtils5.setVisibility(
                    surveyCheckOptionHolder.checkView,
                    8
            );
            ViewUtils5.setVisibility(
                    surveyCheckOptionHolder.checkViewAlt,
                    0
            );
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2;
        // FORCE_VIDEO and FORCE_VIDEO_NO_COVER each have their own layout; every other style,
        // including the default GREY_CARD, uses the third.
        CardStyle6 cardStyle6 = this.cardStyle;
        switch (cardStyle6) {
            case FORCE_VIDEO:
                i2 = R.layout.b8y;
                break;
            case FORCE_VIDEO_NO_COVER:
                i2 = R.layout.b8z;
                break;
            default:
                i2 = R.layout.b90;
                break;
        }
        RecyclerView.ViewHolder survey = new SurveyCheckOptionHolder(
                ViewUtils5.inflate(
                        ViewUtils5.getInflater(this.context),
                        i2,
                        viewGroup,
                        false
                )
        );
        // Failures while copying the parent's tag are swallowed so holder creation continues.
        try {
            View view = survey.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.getParentTag(viewGroup));
            }
        } catch (Throwable unused) {
        }
        survey.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // RecyclerView rejects a new holder whose item view already has a parent, so such a view
        // is reported and detached here before it is returned.
        try {
            if (survey.itemView.getParent() != null) {
                boolean z = true;
                try {
                    // If reading the setting throws, z keeps its default of true and the detach
                    // still happens.
                    z = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.reportErrorV3(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(SurveyCheckOptionHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) survey.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(survey.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the check is reported and logged, and the holder is returned
            // anyway.
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }
        // Stores this holder's class name in the shared static CrashContext.currentName, where the
        // next creation by any adapter overwrites it.
        CrashContext.currentName = SurveyCheckOptionHolder.class.getName();
        return survey;
    }

    /**
     * The base constructor ignores its arguments, so context and list are kept here. The list is
     * held by reference, so later changes to the caller's list change getItemCount.
     */
    public SurveyCheckOptionAdapter(Context context, ArrayList<Option> arrayList) {
        super(context, arrayList);
        this.context = context;
        this.options = arrayList;
    }
}
