/*
 * Shows survey question options as text rows inflated from one layout. The row whose index equals
 * the inherited selectedIndex is highlighted, and click listeners are attached only while the
 * inherited clickable flag is set. Holder creation applies the same tags, stale-parent detach and
 * crash logging as the icon option adapter.
 */
package app.ui;

import Y.ACListenerS59S0201000_30;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.broadcast.model.SurveyQuestionOption;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SurveyTextOptionAdapter extends SurveyOptionBaseAdapter<SurveyQuestionOption> {
    public final Context context;
    public final ArrayList<SurveyQuestionOption> options;

    public SurveyTextOptionAdapter(Context context2, ArrayList<SurveyQuestionOption> arrayList) {
        super(context2, arrayList);
        this.context = context2;
        this.options = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only SurveyTextHolder rows are bound; any other holder is left as it is.
        if (viewHolder instanceof SurveyTextHolder) {
            // When clickable is false no new listener is set, so a recycled view keeps any
            // listener that an earlier bind attached.
            if (clickable) {
                // The listener captures this bind's position and holder, so it is refreshed on
                // every bind.
                ViewUtils5.setClickListener(new ACListenerS59S0201000_30(i, this, viewHolder, 7), viewHolder.itemView);
            }
            SurveyTextHolder surveyTextHolder = (SurveyTextHolder) viewHolder;
            surveyTextHolder.label.setText(ListProtector.get(this.options, i).optionText);
            // Selection is recomputed on every bind. For example, with selectedIndex 2 only row 2
            // is selected, and a value that matches no row selects none.
            surveyTextHolder.label.setSelected(this.selectedIndex == i);
            TuxTextView tuxTextView = surveyTextHolder.label;
            // The colour follows the selected state just set, so selected and unselected rows get
            // different text colours.
            if (tuxTextView.isSelected()) {
                tuxTextView.setTextColorRes(R.attr.e5);
            } else {
                tuxTextView.setTextColorRes(R.attr.e7);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = ViewUtils5.inflate(ViewUtils5.layoutInflater(this.context), R.layout.b59, viewGroup, false);
        RecyclerView.ViewHolder holder = new SurveyTextHolder(view);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, RecyclerTagHelper.tagFor(viewGroup));
            }
        } catch (Throwable th) {
            // tagging is best effort
        }
        // Unlike the guarded tag above, a failure here propagates out of onCreateViewHolder.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that is still attached to another parent
        try {
            if (holder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // A failed settings read leaves z true, so logging and detaching stay on.
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // keep the default
                }
                if (z) {
                    // The message names SurveyTextHolder, the parent class and the requested view
                    // type.
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SurveyTextHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeView(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the check is reported and logged, and the holder is still
            // returned.
            ExceptionMonitor.report(e);
            ExceptionLogger.log(e);
        }
        // Overwrites the shared static that records the last created holder class.
        ViewHolderTracker.lastHolderName = SurveyTextHolder.class.getName();
        return holder;
    }
}
