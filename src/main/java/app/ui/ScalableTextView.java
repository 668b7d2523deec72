/*
 * Text view that applies a clip helper, a text-size helper and a compound-button style helper to
 * the same attributes and default style attribute, and keeps all three as fields. Drawing is
 * wrapped in the clip helper's clip and a matching restore. setTextAppearance passes the resource
 * id to the text-size helper after the superclass applies it, and setTextSize sends every size
 * through scaleFontSize before the superclass sees it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public class ScalableTextView extends AppCompatTextViewBase {
    public ClipHelper clipHelper;
    public CompoundButtonStyleHelper styleHelper;
    public TextViewStyleHelper textSizeHelper;

    public ScalableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.clipHelper = new ClipHelper(this);
        this.clipHelper.applyAttributeSet(attributeSet, R.attr.en2, 0);
        this.textSizeHelper = new TextViewStyleHelper(this);
        this.textSizeHelper.applyAttributeSet(attributeSet, R.attr.en2, 0);
        this.styleHelper = new CompoundButtonStyleHelper(this);
        this.styleHelper.applyAttributeSet(attributeSet, R.attr.en2, 0);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Without a clip helper, the view draws unclipped.
        if (this.clipHelper == null) {
            super.draw(canvas);
            return;
        }
        boolean clipped = this.clipHelper.clipper.clipCanvas(canvas);
        super.draw(canvas);
        if (clipped) {
            canvas.restore();
        }
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        this.textSizeHelper.setTextAppearance(i);
    }

    @Override
    public final void setTextSize(int i, float f) {
        super.setTextSize(i, this.textSizeHelper.scaleFontSize(f));
    }
}
