/*
 * Frame layout that clips its drawing to an outline and holds one avatar view at wrap-content
 * size. The stroke width becomes equal padding on all sides, so any background of the layout shows
 * as a border of that width around the avatar.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class RoundAvatarLayout extends FrameLayout {
    public final AvatarView5 avatarView;

    public RoundAvatarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Clipping is switched on here so the outline set on the next line also clips drawing, not
        // just the shadow.
        setClipToOutline(true);
        setOutlineProvider(new RoundedOutlineProvider3(15));
        AvatarView5 avatarView5 = new AvatarView5(context, null, 6, 0);
        this.avatarView = avatarView5;
        addView(avatarView5, new FrameLayout.LayoutParams(-2, -2));
    }

    public final AvatarView5 getAvatarView() {
        return this.avatarView;
    }

    public final void setStrokeWidth(int i) {
        setPadding(i, i, i, i);
    }
}
