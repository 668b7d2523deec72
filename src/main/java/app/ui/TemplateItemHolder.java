/*
 * Holds the views of one template list item so binding need not look them up again: a container,
 * an image, a text label, an action placeholder, and a binder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public final class TemplateItemHolder extends RecyclerView.ViewHolder {
    public final PlaceholderView3 actionHolder;
    public final ActionBinder binder;
    public final View container;
    public final DraweeImageView image;
    public final TuxTextView text;

    /**
     * The first view goes to RecyclerView.ViewHolder as the item root, and the second becomes the
     * container, so the two may differ.
     */
    public TemplateItemHolder(View view, View view2, DraweeImageView draweeImageView, TuxTextView tuxTextView, PlaceholderView3 placeholderView3, ActionBinder actionBinder) {
        super(view);
        this.container = view2;
        this.image = draweeImageView;
        this.text = tuxTextView;
        this.actionHolder = placeholderView3;
        this.binder = actionBinder;
    }
}
