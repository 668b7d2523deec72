/*
 * Delegate for "see all" rows that creates SeeAllItemViewHolder instances with a count listener
 * and a show handler, and gives the holder back its count listener before each bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeeAllItemDelegate extends EoyBaseAdapter {
    public final OnInviteCountChangedListener countChangedListener;
    public final Function1<Integer, Unit> showHandler;

    public SeeAllItemDelegate(OnInviteCountChangedListener onInviteCountChangedListener, SeeAllItemShowHandler seeAllItemShowHandler) {
        this.countChangedListener = onInviteCountChangedListener;
        this.showHandler = seeAllItemShowHandler;
    }

    @Override
    public final void bindWithPayloads(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
        ((SeeAllItemViewHolder) viewHolder).countChangedListener = this.countChangedListener;
        // The listener is reassigned before binding because the holder's recycle() sets it to
        // null. The show handler needs no reset, since the holder keeps it in a final field.
        bindItem(viewHolder, obj);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new SeeAllItemViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.hba, viewGroup, false), this.countChangedListener, this.showHandler);
    }
}
