/*
 * Completes an image span once its bitmap load ends. On success, it hands the bitmap, spannable,
 * span and range to onBitmapLoaded. On failure, it swaps the span in text for an avatar fallback
 * and reports text through failureCallback. spannable and text are separate constructor arguments:
 * onSuccess only passes spannable on, while onFailed only edits text.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpanImageLoadCallback extends BitmapLoadCallback {
    public final Context context;
    public final Function1<SpannableStringBuilder, Unit> failureCallback;
    public final Callback5<Bitmap, SpannableStringBuilder, AlignedDrawableSpan, Integer, Integer, Unit> onBitmapLoaded;
    public final SpannableStringBuilder spannable;
    public final AlignedDrawableSpan span;
    /**
     * Range of the pending span, reused unchanged for the fallback span.
     */
    public final int spanEnd;
    public final int spanStart;
    public final SpannableStringBuilder text;

    public SpanImageLoadCallback(Callback5<? super Bitmap, ? super SpannableStringBuilder, ? super AlignedDrawableSpan, ? super Integer, ? super Integer, Unit> function5, SpannableStringBuilder spannableStringBuilder, AlignedDrawableSpan alignedDrawableSpan, int i, int i2, Context context, SpannableStringBuilder spannableStringBuilder2, Function1<? super SpannableStringBuilder, Unit> function1) {
        this.onBitmapLoaded = (Callback5<Bitmap, SpannableStringBuilder, AlignedDrawableSpan, Integer, Integer, Unit>) function5;
        this.spannable = spannableStringBuilder;
        this.span = alignedDrawableSpan;
        this.spanStart = i;
        this.spanEnd = i2;
        this.context = context;
        this.text = spannableStringBuilder2;
        this.failureCallback = (Function1<SpannableStringBuilder, Unit>) function1;
    }

    // Replaces the pending image span with a fallback drawable
    @Override
    public final void onFailed(Throwable th) {
        InsetDrawable createAvatarDrawable = CommentSpans.createAvatarDrawable(this.context);
        AlignedDrawableSpan alignedDrawableSpan = new AlignedDrawableSpan(createAvatarDrawable, 2);
        // The old span is removed before the try, so if setSpan throws, for example on a range no
        // longer inside text, text is left with no image span and failureCallback still runs.
        this.text.removeSpan(this.span);
        try {
            this.text.setSpan(alignedDrawableSpan, this.spanStart, this.spanEnd, 33);
        } catch (Throwable unused) {
        }
        Function1<SpannableStringBuilder, Unit> function1 = this.failureCallback;
        if (function1 != null) {
            function1.invoke(this.text);
        }
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A null bitmap is dropped, and neither callback runs.
        if (bitmap != null) {
            Callback5<Bitmap, SpannableStringBuilder, AlignedDrawableSpan, Integer, Integer, Unit> function5 = this.onBitmapLoaded;
            SpannableStringBuilder spannableStringBuilder = this.spannable;
            AlignedDrawableSpan alignedDrawableSpan = this.span;
            int i = this.spanStart;
            int i2 = this.spanEnd;
            if (function5 != null) {
                function5.invoke(bitmap, spannableStringBuilder, alignedDrawableSpan, Integer.valueOf(i), Integer.valueOf(i2));
            }
        }
    }
}
