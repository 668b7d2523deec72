/*
 * Builds a fresh AvatarImageView6 from the caller's context and attribute set on every createView
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class TagViewNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new AvatarImageView6(context, attrs);
    }
}
