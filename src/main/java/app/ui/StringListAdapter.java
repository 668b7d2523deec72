/*
 * Adapter showing one text row per string in items, using the gsf layout and StringItemViewHolder.
 * The list is stored as given, so getItemCount follows later changes to it, and RecyclerView still
 * needs a notify call to redraw. Holder creation tags each row and guards against a view that
 * already has a parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class StringListAdapter extends RecyclerAdapter {
    /**
     * Held by reference from the constructor, never copied.
     */
    public final List<String> items;

    public StringListAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * Sets the row text from the string at this position, read through ListProtector.get.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StringItemViewHolder) holder).textView.setText(ListProtector.get(this.items, position));
    }

    /**
     * Inflates with attachToRoot false, so the new row gets layout params but stays unattached.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup container = parent;
        View itemView = ViewUtils5.inflateWithParent(ViewUtils5.inflaterOf(container.getContext()), R.layout.gsf, parent, false);
        StringItemViewHolder holder = new StringItemViewHolder(itemView);
        // Tagging with buildTag(parent) may fail silently; any Throwable is ignored so holder
        // creation goes on.
        try {
            View target = holder.itemView;
            if (target != null) {
                Object tag = ViewTagHelper.buildTag(parent);
                target.setTag(R.id.ec2, tag);
            }
        } catch (Throwable e) {
        }
        // Stores the parent's hash code on the row view under xrv.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // RecyclerView throws if a fresh holder's view already has a parent. Unless the
            // catch_onCreateViewHolder_crash setting is turned off (it stays true by default or
            // when reading fails), this is reported with holder class, parent class and viewType,
            // and the view is detached first.
            if (holder.itemView.getParent() != null) {
                boolean enabled = true;
                try {
                    SettingsManager.LIZLLL();
                    enabled = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }

                if (enabled) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(StringItemViewHolder.class.getName());
                    sb.append(" parent ");
                    sb.append(parent.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(viewType);
                    ErrorReporter22.report(sb.toString());
                    ViewGroup viewParent = (ViewGroup) holder.itemView.getParent();
                    if (viewParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, viewParent);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from the check or detach are reported to both reporters and swallowed.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Written after each creation so the last holder class built is on record.
        CrashContext.lastHolderClass = StringItemViewHolder.class.getName();
        return holder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
