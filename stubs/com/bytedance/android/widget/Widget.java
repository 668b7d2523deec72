package com.bytedance.android.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands for the widget library's widget (a stub): a part of a screen that its widget manager
 * loads into a container, with its context and content view. Its id is its container's id;
 * showing and hiding it shows and hides its content view.
 */
public abstract class Widget {
    public Context context;
    public View contentView;
    public ViewGroup containerView;

    public Context getContext() {
        return context;
    }

    public View getView() {
        return contentView;
    }

    public int getId() {
        return containerView != null ? containerView.getId() : View.NO_ID;
    }

    public boolean isViewValid() {
        return contentView != null;
    }

    public void show() {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }
}
