/*
 * Holds the label text view and action binder of one label row; the row's root view goes to
 * RecyclerView.ViewHolder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public final class TemplateLabelHolder extends RecyclerView.ViewHolder {
    public final ActionBinder binder;
    public final TuxTextView label;

    public TemplateLabelHolder(View view, TuxTextView tuxTextView, ActionBinder actionBinder) {
        super(view);
        this.label = tuxTextView;
        this.binder = actionBinder;
    }
}
