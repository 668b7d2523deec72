/*
 * Lists survey second-level questions in a RecyclerView, one row per question. Binding puts the
 * question text on the row and picks the font size from largeFont. It also attaches a click
 * listener built from this adapter and the holder. Creating a row inflates the layout with a
 * themed context, tags the view, and detaches it when it already has a parent and a setting allows
 * it.
 */
package app.ui;

import app.listener.MergedClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SurveyQuestionAdapter extends RecyclerAdapter {
    public final boolean largeFont;
    public final SurveyItemListener listener;
    public final List<SurveySecondQuestion> questions;

    /**
     * The option click listener is stored as a SurveyItemListener, so its type must implement that
     * interface.
     */
    public SurveyQuestionAdapter(List<SurveySecondQuestion> questions,
            SurveyOptionClickListener2 surveyOptionClickListener, boolean largeFont) {
        this.questions = questions;
        this.listener = surveyOptionClickListener;
        this.largeFont = largeFont;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list at call time, so the list must not be null.
        return this.questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SurveyItemViewHolder holder = (SurveyItemViewHolder) viewHolder;
        SurveySecondQuestion question = ListProtector.get(this.questions, i);
        // largeFont selects Tux font 52 for each row; otherwise 102 is used.
        boolean large = this.largeFont;
        // Storing the question on the holder means a recycled holder always carries the question
        // it was last bound to.
        holder.question = question;
        ((TextView) holder.contentTextView.getValue()).setText(question.content);
        ((TuxTextView) holder.contentTextView.getValue()).setTuxFont(large ? 52 : 102);
        View itemView = holder.itemView;
        // A new click listener is set on every bind, replacing the one a recycled row had before.
        ViewUtils5.setClickListener(new MergedClickListener(this, holder, 33), itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with attachToRoot false, so the RecyclerView adds it later; the
        // context is unwrapped and then themed first.
        RecyclerView.ViewHolder holder = new SurveyItemViewHolder(ViewUtils5.inflate(
                LiveThemeUtils.wrapTheme(ViewUtils5.unwrapContext(viewGroup.getContext())), R.layout.gzf,
                viewGroup, false));
        // Errors from the describe tag are swallowed, so a failure there never stops the row from
        // being created.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.describe(viewGroup));
            }
        } catch (Throwable e) {
        }
        // The tag records the parent's hash code, so a row can be matched to the RecyclerView that
        // created it.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // A freshly inflated item view that already has a parent would crash the RecyclerView; detach it
        try {
            if (holder.itemView.getParent() != null) {
                // Starts as true and stays true if reading the setting throws, so detaching
                // happens by default.
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                // When the setting is false, a view that already has a parent is left as it is.
                if (catchCrash) {
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SurveyItemViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    // The parent is read again and checked for null before removal.
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeView(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the check is reported and printed, and the holder is still
            // returned.
            ExceptionMonitor.report(e);
            ExceptionPrinter.print(e);
        }
        // A shared static field is set to the class name of the last created holder on every call.
        ViewHolderTracker.lastHolderClassName = SurveyItemViewHolder.class.getName();
        return holder;
    }
}
