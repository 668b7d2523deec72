/*
 * Shows a caller-supplied list of strings, one plain text row each. The list is kept by reference,
 * so its current size is the row count, and each bind reads the string at the row's position
 * through ListProtector. onCreateViewHolder inflates the row layout into a TextViewHolder and runs
 * the same tagging, detach and tracking steps as the other adapters.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class StringListAdapter2 extends RecyclerAdapter {

    /**
     * Kept by reference, so edits the caller makes to this list change getItemCount directly.
     */
    public final List<String> items;

    public int getItemCount() {
        return items.size();
    }

    public StringListAdapter2(List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder viewHolder = (TextViewHolder) holder;
        viewHolder.textView.setText(ListProtector.get(items, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils5.inflate(
                ViewUtils5.getInflater(parent.getContext()),
                R.layout.gsm,
                parent,
                false
        );
        RecyclerView.ViewHolder holder = new TextViewHolder(itemView);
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
                    // The log names the holder class, the parent's class and viewType, which is
                    // whatever RecyclerView passed, since this class declares no getItemViewType.
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(TextViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            CrashReporter.report(e);
        }
        // Static and written by every adapter here in onCreateViewHolder, so it holds the class
        // name from the most recent creation by any of them.
        ViewHolderTracker.lastCreatedHolder = TextViewHolder.class.getName();
        return holder;
    }
}
