/*
 * Converts sticker geometry between pixels and stored track data, and adds small UI helpers. Track
 * lists live on an InteractStickerStruct as JSON. createInteractStruct turns a model's pixel
 * translate and size into fractions of the media and saves them. getFirstTimeStamp parses the JSON
 * back, and getPositionData turns its first entry into pixel offsets from the container center.
 * The remaining methods animate a sticker toward a model, load an image in the background, measure
 * text and pad an edit field.
 */
package app.ui;

import app.adapters.AnimatorCallbackAdapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.google.gson.l;
import com.google.gson.s;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StickerUpdater {

    /**
     * Shared instance used by callers such as the attribution-link factory; every method here is
     * static.
     */
    public static final StickerUpdater INSTANCE = new StickerUpdater();

    /**
     * Scales the point to fractions of the given size, truncated to four decimals.
     */
    public static PointF normalizePoint(PointF point, float width, float height) {
        PointF newPointF = new PointF();
        // Zero width or height returns the origin; dividing by zero would give an infinite or NaN
        // float, which new BigDecimal rejects with NumberFormatException.
        if (width == 0 || height == 0) {
            return new PointF(0.0f, 0.0f);
        }
        // Each coordinate is truncated toward zero to four decimals. Example: x 100 in width 300
        // gives 0.33333334, then 0.3333.
        newPointF.set((new BigDecimal(point.x / width).setScale(4, 1)).floatValue(), (new BigDecimal(point.y / height).setScale(4, 1)).floatValue());
        return newPointF;
    }

    public static InteractPositionData getPositionData(StickerLayerConfig layerConfig, InteractStickerStruct interactStickerModel) {
        int width = layerConfig.containerPosition.width;
        int height = layerConfig.containerPosition.height;
        NormalTrackTimeStamp timeStamp = StickerUpdater.INSTANCE.getFirstTimeStamp(interactStickerModel);
        if (timeStamp != null) {
            // Stored x and y are fractions from the left and top, so subtracting 0.5 makes them
            // offsets from the center: x 0.75 in width 1000 becomes 250 px.
            float originSentX = (timeStamp.getX() - 0.5f) * width;
            float originSentY = (timeStamp.getY() - 0.5f) * height;
            float scale = timeStamp.getScale();
            float degree = timeStamp.getRotation();
            float stickerWidth = timeStamp.getWidth() * width;
            float stickerHeight = timeStamp.getHeight() * height;
            return new InteractPositionData(originSentX, originSentY, degree, scale, stickerWidth, stickerHeight);
        }
        return new InteractPositionData(1.0f, 48);
    }


    public static InteractStickerStruct createInteractStruct(int type, BaseStickerModel baseModel, boolean useScale) {
        String logTag = "stickertest";
        InteractStickerStruct newInteractStruct = new InteractStickerStruct();
        newInteractStruct.setType(type);
        List<NormalTrackTimeStamp> list = new LinkedList<>();
        NormalTrackTimeStamp timeStamp = new NormalTrackTimeStamp();
        timeStamp.setRotation(baseModel.getRotation());
        timeStamp.setScale(baseModel.getScale());
        // This is the inverse of getPositionData. Translate is a pixel offset from the media
        // center, so 0.5 is added after normalizing: translateX 250 in width 1000 gives 0.25 and
        // is stored as 0.75.
        PointF point = normalizePoint(new PointF(baseModel.getTranslateX(), baseModel.getTranslateY()), baseModel.getMediaWidth(), baseModel.getMediaHeight());
        timeStamp.setX(point.x + 0.5f);
        timeStamp.setY(point.y + 0.5f);
        // The sticker's own size becomes fractions of the media; a zero media size gives 0 for
        // both.
        PointF pointF = normalizePoint(new PointF(baseModel.getWidth(), baseModel.getHeight()), baseModel.getMediaWidth(), baseModel.getMediaHeight());
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("getInteractStickerStruct media size: ");
        sb.append(baseModel.getMediaWidth());
        sb.append(" x ");
        sb.append(baseModel.getMediaHeight());
        TextTruncator.truncateText(logTag, StringBuilderUtils.toText(sb));
        timeStamp.setStartTime(baseModel.getStartTime());
        timeStamp.setEndTime(baseModel.getEndTime());
        timeStamp.setWidth(pointF.x);
        timeStamp.setHeight(pointF.y);
        // With useScale the stored size is the scaled size, so a width fraction of 0.2 at scale
        // 1.5 becomes 0.3.
        if (useScale) {
            timeStamp.setWidth(timeStamp.getWidth() * baseModel.getScale());
            timeStamp.setHeight(timeStamp.getHeight() * baseModel.getScale());
        }
        list.add(timeStamp);
        saveTrackList(newInteractStruct, list);
        return newInteractStruct;
    }

    public static InteractStickerStruct createStructFromModel(StickerModel stickerModel, boolean useScale) {
        InteractStickerStruct createdStruct = createInteractStruct(stickerModel.getStickerType().getType(), stickerModel.getBaseModel(), useScale);
        createdStruct.setNoGlobal(stickerModel.needCompile());
        return createdStruct;
    }

    public static NormalTrackTimeStamp getFirstTimeStamp(InteractStickerStruct interactStickerModel) {
        List trackList;
        try {
            // A null struct passes a null JSON string on to the parser.
            trackList = (List) GsonProtectorUtils.fromJson(GsonProviderHolder.getGson().getGson(), interactStickerModel != null ? interactStickerModel.getTrackList() : null, new TrackListType().getType());
        } catch (s e) {
            // A parse failure is reported with the exception text, then treated as having no track
            // list.
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("new InteractStickerUtils.kt : e ");
            sb.append(e);
            ErrorReporter.report(StringBuilderUtils.toText(sb));
            trackList = null;
        }
        // Returns the first element only when the list is present and non-empty; otherwise returns
        // null.
        if (!ListUtils.isEmptyList(trackList) && trackList != null && !trackList.isEmpty()) {
            return (NormalTrackTimeStamp) ListProtector.get(trackList, 0);
        }
        return null;
    }

    public static int measureTextWidth(Context context, String text, float textSize) {
        // Empty text returns 0 without creating a view; text must not be null.
        if (text.length() == 0) return 0;
        // A throwaway TuxTextView supplies the paint that setTextSize configures, and that paint
        // measures the text; the width is truncated to int.
        TuxTextView textView = new TuxTextView(context, null, 6, 0);
        textView.setTextSize(textSize);
        textView.setGravity(16);
        return (int) textView.getPaint().measureText(text);
    }

    public static final UrlModel toUrlModel(String urlStr) {
        // Null or empty input gives null; otherwise the result is a model holding that single URL.
        if (urlStr != null && urlStr.length() != 0) {
            UrlModel newUrl = new UrlModel();
            newUrl.setUrlList(Collections.singletonList(urlStr));
            return newUrl;
        }
        return null;
    }



    /**
     * Animates the sticker from the observed model back to the given one.
     * The bits of paramMask select default values for the unset arguments.
     */
    public static void animateTranslation(StickerUpdater instance, BaseStickerModel originModel, ObservableState observable,
            long duration, Function0 endCallback, int paramMask) {
        // Bit 2 clears observable, so the method returns before anything runs, including the end
        // callback.
        if ((paramMask & 2) != 0) {
            observable = null;
        }
        // Bit 8 sets 200 ms. Bit 16 picks a linear interpolator, and otherwise null is passed. Bit
        // 32 swaps in UnitAction as the end callback.
        if ((paramMask & 8) != 0) {
            duration = 200;
        }
        LinearInterpolator interpolator = ((paramMask & 16) != 0)  ? new LinearInterpolator() : null;
        if ((paramMask & 32) != 0) {
            endCallback = new UnitAction();
        }
        if (observable == null) {
            return;
        }
        // Deltas are the observed value minus the given model's value; an observed translateX of
        // 120 against an origin of 100 gives deltaX 20.
        float deltaX = ((BaseStickerModel) observable.value).getTranslateX() - originModel.getTranslateX();
        float deltaY = ((BaseStickerModel) observable.value).getTranslateY() - originModel.getTranslateY();
        float deltaZoom = ((BaseStickerModel) observable.value).getScale() - originModel.getScale();
        // With nothing to animate, the end callback runs at once and no animator is created.
        if (deltaX == 0.0f && deltaY == 0.0f && deltaZoom == 0.0f) {
            endCallback.invoke();
            return;
        }
        // The animated value runs from 1 down to 0 over the duration; the update listener gets the
        // three deltas along with observable and origin, and AnimatorCallbackAdapter is given the
        // end callback.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new StickerAnimationListener(observable, originModel, deltaX, deltaY, deltaZoom));
        valueAnimator.addListener(new AnimatorCallbackAdapter(endCallback, 42));
        valueAnimator.start();
    }


    public static DeferredResult loadImageInBackground(AvatarImageView imageView, UrlModel urlModel, float borderWidth, float borderRadius, float cornerRadius, float overlayColor) {
        // The deferred is returned at once, before loading finishes; RoundedCornerBitmapCallback
        // receives the same deferred together with the border and corner values.
        DeferredResult completableDeferred = DeferredResultFactory.create();
        ImageLoadRequest imageRequestBuilder = ImageRequestFactory.fromUrlModel(new ImageUrlModel(urlModel.getUrlList()));
        imageRequestBuilder.context = imageView.getContext();
        imageRequestBuilder.setTag("load_image_in_non_ui_thread");
        imageRequestBuilder.preloadAsyncWithListener(new RoundedCornerBitmapCallback(imageView, borderWidth, borderRadius, cornerRadius, overlayColor, completableDeferred));
        return completableDeferred;
    }

    /**
     * Centers the hint of an empty field; otherwise centers the text with the given padding.
     */
    public static void centerHint(EditText editText, double maxHintWidth) {
        if (editText ==  null) {
            return;
        }
        // Empty text, or a missing hint, gets the centered layout with maxHintWidth, converted by
        // DensityUtils.toPx, as padding on both sides. Non-empty text with a hint goes on to
        // measure the hint.
        if (!TextUtils.isEmpty(ApiCallHooks.getEditTextText(editText, new CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUKFwR0rixQqTHGUOPNDL0niZMIb019xVw=", null)).toString()) || editText.getHint() == null) {
            editText.setGravity(17);
            editText.setPaddingRelative(DensityUtils.toPx(maxHintWidth), 0, DensityUtils.toPx(maxHintWidth), 0);
            return;
        }
        Paint textPaint = new Paint();
        textPaint.setTextSize(editText.getTextSize());
        textPaint.setTypeface(editText.getTypeface());
        float hintWidth = textPaint.measureText(editText.getHint().toString());
        ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
        // Start padding is half the room left beside the hint, so a width of 600 and a hint 200
        // wide give 200. A hint wider than the field, or a negative layout width such as
        // MATCH_PARENT or WRAP_CONTENT, makes this negative, which selects zero padding and a
        // different gravity.
        int newPaddingStart = (int) ((((float) layoutParams.width) - hintWidth) / 2.0f);
        if (newPaddingStart < 0) {
            editText.setPaddingRelative(0, 0, 0, 0);
            editText.setGravity(8388659);
        } else {
            editText.setPaddingRelative(newPaddingStart, 0, 0, 0);
            editText.setGravity(8388627);
        }
    }

    public static void saveTrackList(InteractStickerStruct interactStickerModel, List newTrackList) {
        // Same rules as StickerStructFactory.saveTrackList but with GsonHolder's Gson: a null or
        // empty list writes an empty string, and a serialization error leaves the old track list
        // in place.
        if (!CollectionUtilsKt.isNullOrEmpty(newTrackList)) {
            try {
                interactStickerModel.setTrackList(GsonProtectorUtils.toJson(GsonHolder.getGson(), newTrackList));
                return;
            } catch (l unused) {
                return;
            }
        }
        interactStickerModel.setTrackList("");
    }
}
