/*
 * Segment row holder whose tap listener is built with SmartStickAdapter rather than the base
 * adapter, using a different code.
 */
package app.ui;

import app.callbacks.SegmentTapListener;

import android.view.ViewGroup;

public final class SmartStickViewHolder extends SegmentViewHolder {

    public final SmartStickAdapter smartStickAdapter;

    @Override
    public final void attachClickListener(SegmentViewHolder holder) {
        ViewUtils5.setOnClickListener(new SegmentTapListener(this.smartStickAdapter, holder, 40), this.itemView);
    }

    public SmartStickViewHolder(SmartStickAdapter smartStickAdapter, ViewGroup root) {
        super(smartStickAdapter, root);
        this.smartStickAdapter = smartStickAdapter;

    }
}
