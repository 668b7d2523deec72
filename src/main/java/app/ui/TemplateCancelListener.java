/*
 * After a cancel succeeds, redraws one row of the fragment's adapter. The caller must set position
 * first; an unset position redraws row 0.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.TemplateFragment;

public final class TemplateCancelListener implements CancelCallback {

    public final TemplateFragment fragment;
    public int position;

    public TemplateCancelListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelSuccess() {
        fragment.adapter.notifyItemChanged(position);
    }
}
