/*
 * Minimal title bar holding a single back action. createTitleView inflates the layout, keeps its
 * nav bar and titles the back action with the literal "back_btn", which setBackClickListener later
 * passes to LJII to find the view to bind. Until createTitleView runs, navBar is null and the
 * listener and color setters do nothing. Close-all clicks, nav bar type and title color are not
 * handled here.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.tiktok.lite.R;

public final class SimpleNavBarPage extends SparkTitleBarBase {
    public TuxNavBar navBar;
    public NavTitle titleModel;

    @Override // app.ui.SparkTitleBarBase
    public final void setBackClickListener(View.OnClickListener listener) {
        TuxNavBar navBar = this.navBar;
        if (navBar != null) {
            // This key must match backIcon.title in createTitleView; renaming one without the
            // other leaves the back button without a listener.
            View backView = navBar.LJII("back_btn");
            if (backView != null) {
                ViewUtils5.bindClick(listener, backView);
            }
        }
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setCloseAllClickListener(View.OnClickListener listener) {
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setNavBarColor(int color) {
        TuxNavBar navBar = this.navBar;
        if (navBar != null) {
            navBar.setNavBackground(color);
        }
    }

    @Override // app.ui.SparkTitleBarBase
    public final View createTitleView(Context context) {
        View root = ViewUtils5.inflate(R.layout.i14, ViewUtils5.inflaterOf(context), null);
        this.navBar = (TuxNavBar) root.findViewById(R.id.y76);
        ModelBuilder navActions = new ModelBuilder();
        TuxIconConfig backIcon = new TuxIconConfig();
        backIcon.setDefaults();
        backIcon.iconRawRes = R.raw.icon_chevron_left_fill_ltr;
        backIcon.title = "back_btn";
        navActions.addHeaders(new NavBarAction[]{backIcon});
        TuxNavBar navBar = this.navBar;
        if (navBar != null) {
            navBar.setNavActions(navActions);
        }
        return root;
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setCloseAllVisible(boolean visible) {
        int vis;
        View closeView;
        if (visible) {
            TuxNavBar navBar = this.navBar;
            closeView = navBar != null ? navBar.LJII("close_all_btn") : null;
            vis = 0;
        } else {
            TuxNavBar navBar = this.navBar;
            closeView = navBar != null ? navBar.LJII("close_all_btn") : null;
            vis = 8;
        }
        ViewVisibility4.applyVisibility(vis, closeView);
    }

    /**
     * The NavTitle is made once and reused; it is pushed only when a bar exists, so a title set
     * before createTitleView waits in the model until the next setTitle call.
     */
    @Override // app.ui.SparkTitleBarBase
    public final void setTitle(String text) {
        if (this.titleModel == null) {
            this.titleModel = new NavTitle();
        }
        NavTitle navTitle = this.titleModel;
        if (navTitle != null) {
            navTitle.title = text;
            TuxNavBar navBar = this.navBar;
            if (navBar != null) {
                navBar.LJIJJ(navTitle);
            }
        }
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setNavBarType(NavBarType type) {
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setTitleColor(int color) {
    }
}
