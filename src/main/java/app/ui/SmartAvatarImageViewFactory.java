/*
 * A ViewNode that builds a new SmartAvatarImageView on each call, passing the supplied context and
 * XML attributes straight through.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;

public final class SmartAvatarImageViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new SmartAvatarImageView(context, attrs);
    }
}
