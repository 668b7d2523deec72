/*
 * Supplies the share package holder's parent view to a panel item, reading the holder's reference
 * each time getView is called.
 */
package app.ui;

import android.view.View;

public final class ShareDialogViewProvider implements ShareCallback4 {
    public final PanelItem pkg;
    public final SharePackageHolder packageHolder;
    public final ShareViewActions actions;

    public ShareDialogViewProvider(PanelItem pkg, SharePackageHolder packageHolder, ShareViewActions actions) {
        this.pkg = pkg;
        this.packageHolder = packageHolder;
        this.actions = actions;
    }

    @Override
    public final View getView() {
        // Reading at call time returns the current referent rather than one captured at
        // construction, and it may be null.
        return (View) packageHolder.parentViewRef.ref.get();
    }
}
