/*
 * A click handler that reports its bound template to the adapter's listener as an action with a
 * null extra.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.BoardItemTemplate;

public final class TemplateClickListener implements View.OnClickListener {
    public final BoardTemplateAdapter2 adapter;
    public final BoardItemTemplate     template;

    public TemplateClickListener(BoardTemplateAdapter2 adapter, BoardItemTemplate template) {
        this.adapter = adapter;
        this.template = template;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time and is not null-checked, so it must be set before any
        // click.
        this.adapter.listener.onTemplateAction(this.template, null);
    }
}
