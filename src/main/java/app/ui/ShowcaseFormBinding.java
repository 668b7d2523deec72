/*
 * Data-binding holder for the showcase form layout with a nested header binding, two AvatarView
 * fields (body and titleView), and primary and secondary buttons, all set once in the constructor.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.tux.input.TuxTextView;

public abstract class ShowcaseFormBinding extends ViewDataBinding {
    public final OnboardingBinding header;

    public final AvatarView body;

    public final AvatarView titleView;

    public final TuxTextView primaryButton;

    public final TuxTextView secondaryButton;

    public ShowcaseFormBinding(Object bindingComponent, View root, OnboardingBinding header, AvatarView body,
            AvatarView titleView, TuxTextView primaryButton, TuxTextView secondaryButton) {
        // The 1 is the local field count handed to ViewDataBinding.
        super(bindingComponent, root, 1);
        this.header = header;
        this.body = body;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
