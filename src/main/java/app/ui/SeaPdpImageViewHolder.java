/*
 * Head view holder wrapping a CenterImageFrame built from the parent's context, with the given
 * scope; bindItem ignores its data.
 */
package app.ui;

import android.view.ViewGroup;

public final class SeaPdpImageViewHolder extends BaseHeadViewHolder {
    public SeaPdpImageViewHolder(ViewGroup parent, SearchTreeEntry vScope) {
        super(new CenterImageFrame(parent.getContext()), vScope);
    }

    @Override
    public void bindItem(Object data) {
    }
}
