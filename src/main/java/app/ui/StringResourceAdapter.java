/*
 * Shows exactly one row with a fixed string resource chosen in the constructor; no argument
 * changes it. getItemViewType returns the row's layout id, which onCreateViewHolder also inflates,
 * and binding sets the text by resource id on the holder's own TuxTextView. Creation tags the
 * view, detaches it if it already has a parent and records the holder class name.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class StringResourceAdapter extends RecyclerAdapter {

    @StringRes
    public final int textResId;

    @Override
    public int getItemCount() {
        // One row, so position is always 0 and binding does not consult it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same value for every position, so RecyclerView pools and reuses these holders as one
        // view type.
        return R.layout.c53;
    }

    public StringResourceAdapter() {
        this.textResId = R.string.idx;
    }

    /**
     * Sets the text by resource id, so the text view resolves the string through its own context.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StringResourceViewHolder) holder).textView.setText(textResId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils5.inflate(
                ViewUtils5.getInflater(parent.getContext()),
                R.layout.c53,
                parent,
                false
        );
        RecyclerView.ViewHolder holder = new StringResourceViewHolder(itemView);
        try {
            View holderView = holder.itemView;
            if (holderView != null) {
                holderView.setTag(R.id.ec2, ParentTagProvider.getTag(parent));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // A freshly created item view should have no parent; detach it if it does.
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    // Logged only when catchCrash is true; when it is false, an attached view is
                    // returned unchanged.
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(StringResourceViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Both reporters receive the same exception, which is then swallowed so creation still
            // completes.
            ExceptionReporter.report(e);
            CrashReporter.report(e);
        }
        ViewHolderTracker.lastCreatedHolder = StringResourceViewHolder.class.getName();
        return holder;
    }
}
