/*
 * Forwards image load outcomes to the tab view. Setting the final image counts as success, and a
 * failure passes its throwable on unchanged.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class TabIconLoadListener2 extends BaseImageListener3 {
    public final TabItemView tabView;

    public TabIconLoadListener2(TabItemView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable anim) {
        tabView.onLoadSuccess();
    }

    @Override
    public void onFailure(Uri uri, View view, Throwable throwable) {
        tabView.onLoadFailed(throwable);
    }
}
