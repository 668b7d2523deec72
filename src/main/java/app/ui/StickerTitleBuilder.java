/*
 * Title-cell variant of the text options that adds left and right icon resources and turns the
 * collected options into a StickerTitleView.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerTitleBuilder extends StickerTextOptions {
    public int leftIconRes;
    public int rightIconRes;

    public StickerTitleBuilder(Context context) {
        super(context);
        this.leftIconRes = R.drawable.a_2;
        this.rightIconRes = R.drawable.a_4;
    }

    /**
     * Copies the options into the view by position; padding start and end, textColor, icon
     * margins, orientation, maxLines, autoSize and focusable are not passed. An imageSizeOverride
     * of -1 falls back to imageSize: imageSize 48 gives 48, and an override of 40 gives 40.
     */
    public final StickerTitleView buildTitle() {
        Context context = this.context;
        boolean z = this.circle;
        int i = this.imageSize;
        int i2 = this.paddingTop;
        int i3 = this.paddingBottom;
        int i4 = this.textSize;
        boolean z2 = this.fillBackground;
        int i5 = this.cornerRadiusDp;
        int i6 = this.textGravity;
        boolean z3 = this.showCursor;
        boolean z4 = this.boldOnSelection;
        int i7 = this.iconCount;
        int i8 = this.iconColor;
        int i9 = this.strokeColor;
        int i10 = this.imageSizeOverride;
        return new StickerTitleView(context, z, i, i2, i3, i4, z2, i5, i6, z3, z4, i7, i8, i9, i10 == -1 ? i : i10, this.leftIconRes, this.rightIconRes, this.showIcon, this.singleLine);
    }
}
