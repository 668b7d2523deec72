/*
 * Item adapter for a BaseStickerListView. The list view creates and binds each holder, and rows
 * are read from DataListAdapter's items as TripleSubscriber values. Holder creation runs the
 * configured onViewHolderCreated hook, tags the view, and detaches an item view that already has a
 * parent before RecyclerView receives it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class StickerPanelAdapter2 extends DataListAdapter {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every new holder receives the list view's item click listener.
            RecyclerView.ViewHolder holder = listView.createItemHolder(parent, viewType, listView.itemClickListener);

            Function1 onViewHolderCreated = listView.config.onViewHolderCreated;
            // The hook is optional and runs before the tagging and parent checks.
            if (onViewHolderCreated != null) onViewHolderCreated.invoke(holder);

            if (holder != null) {
                try {
                    View view = holder.itemView;
                    if (view != null) view.setTag(R.id.ec2, ViewTagHelper.getTagFor(parent));
                } catch (Throwable unused) { }
            }
            holder.itemView.setTag(R.id.xrv, parent.hashCode());

            // Detect and repair holders whose item view is already attached to a parent
            try {
                View view = holder.itemView;
                // RecyclerView rejects a new holder whose view already has a parent. Unless
                // catch_onCreateViewHolder_crash is off, the case is reported and the view
                // detached; a missing manager or a failed read counts as on.
                if (view.getParent() != null) {
                    boolean openProtector;
                    try {
                        SettingsManager settingsManager = SettingsManager.getInstance();
                        openProtector = settingsManager == null ? true : SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                    } catch (Exception e) {
                        openProtector = true;
                    }
                    if (openProtector) {
                        StringBuffer buffer = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
                        buffer.append(holder.getClass().getName());
                        buffer.append(" parent ");
                        buffer.append(parent.getClass().getName());
                        buffer.append(" viewType ");
                        buffer.append(viewType);
                        ErrorReporter22.report(buffer.toString());

                        ViewGroup viewGroup = (ViewGroup) view.getParent();
                        if (viewGroup != null) {
                            ViewUtils5.removeFromParent(holder.itemView, viewGroup);
                        }
                    }
                }
            } catch (Exception e2) {
                ExceptionReporter2.report(e2);
                ErrorReporter5.report(e2);
            }
            CrashContext.lastHolderClassName = holder.getClass().getName();
            return holder;
        }

        public final BaseStickerListView listView;

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TripleSubscriber<?, ?, ?> item = (TripleSubscriber<?, ?, ?>) getItem(position);
            // Each row must be a TripleSubscriber whose second value is a DownloadState7 and whose
            // third is an Integer; otherwise the casts throw ClassCastException.
            listView.bindItem(holder, position, item.first, (DownloadState7) item.second, (Integer) item.third);
        }

        public StickerPanelAdapter2(BaseStickerListView listView) {
            this.listView = listView;
        }
}
