/*
 * When invoked, switches the full-page subscription privilege detail screen into its content
 * state. It hides the top layout, shows the content layout and themes the back icon. It then sets
 * the title and action button text and attaches a deep-link click listener to the button. Each
 * view is taken from a cached field on the page. When that field is null, the view is looked up in
 * the page's root view and stored back for later calls. If the page has no root view yet, the
 * field stays null and that step is skipped. It returns Unit as a Kotlin no-argument function.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubPrivilegeFullPageBinder extends LambdaBase implements Function0 {
    public final SubPrivilegeDetailFullPage page;

    public SubPrivilegeFullPageBinder(SubPrivilegeDetailFullPage page) {
        super(0);
        this.page = page;
    }

    @Override
    public Object invoke() {
        SubPrivilegeDetailFullPage page = this.page;
        View topLayout = page.topLayout;
        View toolbar = null;
        if (topLayout == null) {
            View root = page.getView();
            if (root != null) {
                toolbar = root.findViewById(R.id.r7r);
            }
            // The result is cached even when null, so a missing root view leads to a new lookup on
            // the next invoke.
            page.topLayout = (ConstraintLayout) toolbar;
            topLayout = toolbar;
        }
        if (topLayout != null) {
            // Toolbar gone
            ViewUtils5.setVisibility(8, topLayout); // 8 = GONE
        }
        
        page = this.page;
        // Get Content Layout
        View contentLayout = page.contentLayout;
        // Each branch sets visibility itself, so nothing happens when the lookup comes back empty.
        if (contentLayout == null) {
            View root = page.getView();
            if (root != null) {
                contentLayout = root.findViewById(R.id.gwv);
            }
            page.contentLayout = (ConstraintLayout) contentLayout;
            if (contentLayout != null) {
                 ViewUtils5.setVisibility(0, contentLayout);
            }
        } else {
             ViewUtils5.setVisibility(0, contentLayout);
        }

        page = this.page;
        // Back Button
        LiveIconView closeIcon = page.backButton;
        View closeIcon2 = null;
        if (closeIcon == null) {
            View root = page.getView();
            if (root != null) {
                closeIcon2 = root.findViewById(R.id.gx7);
            }
            page.backButton = (LiveIconView) closeIcon2;
            closeIcon = (LiveIconView) closeIcon2;
        }
        if (closeIcon != null) {
            Context context = this.page.getContext();
            int attrId = R.attr.dsd;
            // The icon comes from a theme attribute resolved against the page's context, so it
            // changes with the theme.
            int resId = ThemeAttributeResolver.resolveThemeResourceId(attrId, context);
            closeIcon.setIcon(resId);
        }

        page = this.page;
        // Title Text
        View titleTextView = page.titleTextView;
        View titleTextView2 = null;
        if (titleTextView == null) {
            View root = page.getView();
            if (root != null) {
                titleTextView2 = root.findViewById(R.id.gxx);
            }
            page.titleTextView = (ScalableTextView2) titleTextView2;
            titleTextView = titleTextView2;
        }
        // The local is a View even though the field may be narrower, so it is cast to TextView
        // before the string resource is set.
        if (titleTextView != null) {
            ((TextView)titleTextView).setText(DisplayUtils3.getStringResource(R.string.pop));
        }

        page = this.page;
        // Action Button Text
        View actionButton = page.actionButton;
        View actionButton2 = null;
        if (actionButton == null) {
            View root = page.getView();
            if (root != null) {
                actionButton2 = root.findViewById(R.id.gwt);
            }
            page.actionButton = (LoadingIconButton) actionButton2;
            actionButton = actionButton2;
        }
        // Caching the button here means the listener step below normally reads the field directly.
        if (actionButton != null) {
            ((LoadingIconButton)actionButton).setText(DisplayUtils3.getStringResource(R.string.poo));
        }

        // Action Button Click Listener
        View actionButton3 = page.actionButton;
        // The second lookup runs only when the text step above also failed to find the button.
        View actionButton4 = null;
        if (actionButton3 == null) {
             View root = page.getView();
            if (root != null) {
                actionButton4 = root.findViewById(R.id.gwt);
            }
            page.actionButton = (LoadingIconButton) actionButton4;
            actionButton3 = actionButton4;
        }
        if (actionButton3 != null) {
            // Each invoke creates a new listener that holds this page.
            ViewUtils5.setOnClickListener((View)actionButton3, new PrivilegePageDeepLinkClickListenerAlt(this.page));
        }
        
        // Unit carries no result, so callers use this only for its effects.
        return Unit.INSTANCE;
    }
}
