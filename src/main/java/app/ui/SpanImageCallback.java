/*
 * Turns a loaded bitmap into an image span on the first character of a shared SpannableString,
 * then hands that text to onSpanReady through a post on the target view. Failure and early
 * progress events run the optional actions, and the fields are fixed at construction.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpanImageCallback extends BitmapCallback {
    public final SpanHostView targetView;
    public final SpannableString text;
    public final Function1<SpannableString, Unit> onSpanReady;
    public final Function0<Unit> failureAction;
    public final Function0<Unit> progressAction;

    public SpanImageCallback(SpanHostView view, SpannableString spannableString,
            Function1<? super SpannableString, Unit> function12, Function0<Unit> function0, Function0<Unit> function02) {
        this.targetView = view;
        this.text = spannableString;
        this.onSpanReady = (Function1<SpannableString, Unit>) function12;
        this.failureAction = function0;
        this.progressAction = function02;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored: no span is set and no failure action runs.
        if (bitmap != null) {
            float width = bitmap.getWidth();
            // Example: a 60x30 bitmap with anchorHeight 20 gives i = 60*20/30 = 40, so the
            // drawable is bounded at 40 by 20.
            int i2 = AnchorPrefixHelper.anchorHeight;
            // Scale the bitmap to the prefix height, keeping its aspect ratio.
            int i = (int) (width * i2 / bitmap.getHeight());
            Resources resources = this.targetView.getContext().getResources();
            Drawable newDrawable = new BitmapDrawable(resources, bitmap);
            newDrawable.setBounds(0, 0, i, i2);
            ImageSpan imageSpan = new ImageSpan(newDrawable, 2);
            try {
                // The span covers index 0 to 1, so the text needs at least one placeholder
                // character. If setSpan throws, the error is swallowed and onSpanReady is still
                // posted with the unchanged text.
                this.text.setSpan(imageSpan, 0, 1, 33);
            } catch (Throwable unused) {
            }
            final SpannableString spannableString = this.text;
            final Function1<SpannableString, Unit> function1 = this.onSpanReady;
            View view = this.targetView;
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    function1.invoke(spannableString);
                }
            };
            HandlerHook.viewPost(view, runnable);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        Function0<Unit> function0 = this.failureAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onProgress(float f) {
        // isEnabled is a static flag shared by every instance. The first progress report below 0.1
        // sets it and runs this instance's progressAction, and after that every instance skips
        // this block.
        if (!AnchorPrefixHelper.isEnabled && f < 0.1f) {
            AnchorPrefixHelper anchorPrefixHelper = AnchorPrefixHelper.instance;
            AnchorPrefixHelper.isEnabled = true;
            Function0<Unit> function0 = this.progressAction;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
