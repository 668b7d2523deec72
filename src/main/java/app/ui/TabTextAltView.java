/*
 * Builds a centered tab label whose look depends on VideoAutoplayFlag. The constructor reads the
 * flag to pick the background and starting font. setIsSelected reads it again to pick the text
 * color and, only when the flag is on, to swap the font.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class TabTextAltView extends TuxTextView {
    public TabTextAltView(Context context) {
        super(context, null, 0);
        int i;
        boolean z = VideoAutoplayFlag.enabled;
        if (z) {
            setBackgroundResource(R.drawable.b23);
            i = 71;
        } else {
            setBackgroundResource(R.drawable.b22);
            i = 72;
        }
        setTuxFont(i);
        setPadding(DimenUtils2.getPixelSize(DpConverter2.getPx(8)), 0, DimenUtils2.getPixelSize(DpConverter2.getPx(8)), 0);
        setGravity(17);
    }

    public final void setTitle(String str) {
        setText(str);
    }

    public final void setIsSelected(boolean z) {
        int i;
        setSelected(z);
        boolean z2 = VideoAutoplayFlag.enabled;
        boolean z3 = VideoAutoplayFlag.enabled;
        int i2 = R.attr.e5;
        // With the flag on, selected uses e5 and unselected uses e8. With the flag off, selected
        // uses a0r and unselected keeps e5.
        if (z3) {
            if (!z) {
                i2 = R.attr.e8;
            }
        } else if (z) {
            i2 = R.attr.a0r;
        }
        setTextColor(ThemeUtils.resolveColor(i2, getContext()));
        if (z3) {
            if (z) {
                i = 72;
            } else {
                i = 71;
            }
            setTuxFont(i);
        }
    }
}
