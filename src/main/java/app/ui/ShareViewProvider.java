/*
 * Returns from getView whatever the package holder's parent view reference holds, cast to View and
 * read at each call.
 */
package app.ui;

import android.view.View;

public final class ShareViewProvider implements ShareCallback4 {
    public final SharePackageHolder item;
    public final ShareViewActions actions;

    public ShareViewProvider(SharePackageHolder item, ShareViewActions actions) {
        this.item = item;
        this.actions = actions;
    }

    @Override
    public final View getView() {
        return (View) item.parentViewRef.ref.get();
    }
}
