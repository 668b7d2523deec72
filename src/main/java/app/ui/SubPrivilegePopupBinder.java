/*
 * When invoked, moves the subscription popup into its content state. It animates the loading
 * container out, shows the bottom container and sets the root layout's background. It also themes
 * the close icon, sets the title and hides the action button. Every view comes from a cached field
 * on the popup. When that field is null, the view is found in the popup's root view and written
 * back, so later invocations reuse it. A view that cannot be found leaves its field null, and that
 * step is skipped.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubPrivilegePopupBinder extends LambdaBase implements Function0 {
    public final SubPrivilegeDetailPopup popup;

    public SubPrivilegePopupBinder(SubPrivilegeDetailPopup popup) {
        super(0);
        this.popup = popup;
    }

    @Override
    public Object invoke() {
        SubPrivilegeDetailPopup popup = this.popup;
        View loadingContainer = popup.loadingContainer;
        View loadingProgress2 = null;
        if (loadingContainer == null) {
            View root = popup.getView();
            if (root != null) {
                loadingProgress2 = root.findViewById(R.id.i4p);
            }
            // The field is assigned even when the lookup gives null, so a later invoke repeats the
            // lookup.
            popup.loadingContainer = (FrameLayout) loadingProgress2;
            loadingContainer = loadingProgress2;
        }
        if (loadingContainer != null) {
            // The loading container is the only view changed through the animated visibility
            // setter.
            ViewUtils5.setVisibilityAnimated(8, loadingContainer);
        }
        
        popup = this.popup;
        // Set contentLayout visibility to VISIBLE
        View contentLayout = popup.bottomContainer;
        // The content view here is the popup's bottom container field. Visibility is set inside
        // each branch, so a failed lookup skips it.
        if (contentLayout == null) {
            View root = popup.getView();
            if (root != null) {
                contentLayout = root.findViewById(R.id.gwv);
            }
            popup.bottomContainer = (ConstraintLayout) contentLayout;
            if (contentLayout != null) {
                ViewUtils5.setVisibility(0, contentLayout); // 0 = VISIBLE
            }
        } else {
            ViewUtils5.setVisibility(0, contentLayout);
        }

        popup = this.popup;
        // Set Background Resource
        ConstraintLayout rootLayout = popup.rootLayout;
        View rootLayout2 = null;
        // The background resource is applied in both branches, and nowhere when the root view is
        // missing.
        if (rootLayout == null) {
            View root = popup.getView();
            if (root != null) {
                rootLayout2 = root.findViewById(R.id.efv);
            }
            popup.rootLayout = (ConstraintLayout) rootLayout2;
            if (rootLayout2 != null) {
                rootLayout2.setBackgroundResource(R.drawable.e56);
            }
        } else {
            rootLayout.setBackgroundResource(R.drawable.e56);
        }

        popup = this.popup;
        // Set Close Icon Theme Resource
        LiveIconView closeIcon = popup.closeIcon;
        View closeIcon2 = null;
        if (closeIcon == null) {
            View root = popup.getView();
            if (root != null) {
                closeIcon2 = root.findViewById(R.id.gx7);
            }
            popup.closeIcon = (LiveIconView) closeIcon2;
            closeIcon = (LiveIconView) closeIcon2;
        }
        if (closeIcon != null) {
            // The icon's theme attribute is resolved with the popup's context.
            Context context = popup.getContext();
            int attrId = R.attr.dsd;
            int resId = ThemeAttributeResolver.resolveThemeResourceId(attrId, context);
            closeIcon.setIcon(resId);
        }

        popup = this.popup;
        // Set Title Text
        View titleTextView = popup.titleTextView;
        View titleTextView2 = null;
        if (titleTextView == null) {
            View root = popup.getView();
            if (root != null) {
                titleTextView2 = root.findViewById(R.id.gxx);
            }
            popup.titleTextView = (ScalableTextView2) titleTextView2;
            titleTextView = titleTextView2;
        }
        if (titleTextView != null) {
            ((TextView)titleTextView).setText(DisplayUtils3.getStringResource(R.string.pop));
        }

        popup = this.popup;
        // Set ActionButton Gone
        View actionButton = popup.actionButton;
        View actionButton2 = null;
        if (actionButton == null) {
            View root = popup.getView();
            if (root != null) {
                actionButton2 = root.findViewById(R.id.gwt);
            }
            popup.actionButton = (LoadingIconButton) actionButton2;
            actionButton = actionButton2;
        }
        if (actionButton != null) {
            // The action button is hidden through LiveUtilsKt, and this binder gives it no text or
            // listener.
            LiveUtilsKt.setGone(actionButton);
        }
        
        // Unit carries no result, so callers run this for its effects.
        return Unit.INSTANCE;
    }
}
