/*
 * Wraps a drawable and draws it over an optional content drawable that is clipped to a rounded
 * shape. It also draws an optional shadow bitmap built on a background executor, with a
 * state-based alpha layer, a tint colour filter and optional horizontal mirroring. onBoundsChange
 * drives layout: it resizes the shape path, the shadow rectangle and the content drawable, centres
 * the scaled wrapped drawable, and may start a shadow job. setState maps the framework state onto
 * the alpha helper's flags and the tint. draw then takes either a cut-out path or a layered path,
 * depending on clipContent.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;
import Y.ARunnableS9S0202000_31;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.StateSet;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.ExecutorService;

public final class StatefulShapeDrawable extends DrawableWrapper2 implements Callback28 {
    /**
     * The colour of the current tint filter, with 0 when there is none. updateTintColor compares
     * against it so that an unchanged colour does not rebuild the filter.
     */
    public int appliedTintColor;
    public Bitmap shadowBitmap;
    public int shadowType;
    public boolean autoMirrored;
    public Drawable.ConstantState bitmapState;
    public volatile boolean bitmapLoading;
    /**
     * Set to 1 when a shadow job is started and reset to 0 whenever the drawable or its size
     * changes. It is volatile so a write from another thread is seen here.
     */
    public volatile int bitmapStatus;
    public final BPEAHandler handler;
    public float heightScale;

    public boolean hasShadow;
    public boolean clipContent;
    public Paint maskPaint;
    public Paint shadowPaint;
    public RectF shadowRect;
    public ColorFilter tintFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public Drawable contentDrawable;
    public final StateDrawableHelper stateHelper;
    public float widthScale;
    public final ShapeControl<StatefulShapeDrawable> shapeControl;
    /**
     * -1 means unset, and the intrinsic height then comes from the wrapped drawable.
     */
    public int explicitHeight;
    public int explicitWidth;
    public final ARunnableS90S0100000_5 delayedTask;
    public float shadowDx;
    public float shadowDy;
    public float shadowAlpha;

    @Override
    public final boolean isAutoMirrored() {
        return autoMirrored;
    }

    @Override
    public final void setAutoMirrored(boolean autoMirrored) {
        if (this.autoMirrored != autoMirrored) {
            this.autoMirrored = autoMirrored;
            invalidateSelf();
        }
    }

    /**
     * The defaults are tint mode SRC_IN, no scaling and no explicit size.
     */
    public StatefulShapeDrawable(Drawable newDrawable) {
        super(newDrawable);
        tintMode = PorterDuff.Mode.SRC_IN;
        widthScale = 1.0f;
        heightScale = 1.0f;
        explicitWidth = -1;
        explicitHeight = -1;

        delayedTask = new ARunnableS90S0100000_5(this, 91);

        // Both helpers receive this before construction finishes, so they hold a reference to a
        // drawable whose remaining fields are still at their defaults.
        stateHelper = new StateDrawableHelper(this);
        shapeControl = new ShapeControl<>(this);
        handler = new BPEAHandler(Looper.getMainLooper());

    }

    @Override
    public final void invoke() {
    }

    /**
     * mutate gives this wrapper its own state, so tinting or state changes don't leak to other
     * drawables sharing the same constant state. The bitmap's constant state is captured only
     * once, before mutation. A null drawable is not passed to super, but the reset below still
     * runs.
     */
    @Override
    public final void setDrawable(Drawable drawable) {
        // Optionally keep the original bitmap state before the drawable is mutated.
        if (DesignManager.preserveBitmapState && drawable instanceof BitmapDrawable && bitmapState == null) {
            bitmapState = drawable.getConstantState();
            super.setDrawable(drawable.mutate());
        } else if (drawable != null) {
            super.setDrawable(drawable.mutate());
        }
        shadowBitmap = null;
        bitmapStatus = 0;
        invalidateSelf();
        updateContentBounds();
        // Clearing the applied colour and filter forces updateTintColor to build a fresh filter
        // for the new drawable.
        appliedTintColor = 0;
        tintFilter = null;
        updateTintColor(getState());
        invalidateSelf();
    }

    /**
     * Draws nothing without a content drawable. With a corner radius, the content and the shape
     * are drawn into their own layer, and the helper's path is drawn with its paint before that
     * layer is merged back.
     */
    public final void drawShadowLayer(Canvas canvas) {
        if (contentDrawable != null) {
            ShapeControlHelper shapeHelper = shapeControl.shapeHelper;
            if (shapeHelper.hasCornerRadius) {
                LayerUtils.saveLayer(shapeHelper.bounds.width(), shapeHelper.bounds.height(), canvas, null);
            }

            contentDrawable.draw(canvas);
            shapeControl.shapeHelper.draw(canvas);
            shapeHelper = shapeControl.shapeHelper;
            if (shapeHelper.hasCornerRadius) {
                canvas.drawPath(shapeHelper.path, shapeHelper.pathPaint);
                canvas.restore();
            }
        }
    }

    /**
     * The old drawable's callback is cleared so it stops invalidating this one. The new drawable
     * takes this drawable's current bounds.
     */
    public final void setContentDrawable(Drawable drawable) {
        if (this.contentDrawable != null) {
            this.contentDrawable.setCallback(null);
        }
        this.contentDrawable = drawable;
        if (this.contentDrawable != null) {
            this.contentDrawable.setCallback(this);
        }
        if (this.contentDrawable != null) {
            this.contentDrawable.setBounds(getBounds());
        }
        invalidateSelf();
    }

    // Centres the scaled wrapped drawable inside the bounds.
    public final void updateContentBounds() {
        Rect bounds = getBounds();
        int scaledWidth = (int) (bounds.width() * widthScale);
        int scaledHeight = (int) (bounds.height() * heightScale);
        boolean useBoundsOrigin;
        int left;
        DesignManager designManager = StaticInstanceHolder.instance;
        if (designManager.hostEnvironment != null) {
            useBoundsOrigin = true;
            left = bounds.left;
        } else {
            useBoundsOrigin = false;
            left = 0;
        }
        int offsetX = left + (bounds.width() - scaledWidth) / 2;
        int offsetY = (useBoundsOrigin ? bounds.top : 0) + (bounds.height() - scaledHeight) / 2;
        final Drawable drawable = wrappedDrawable;
        if (drawable != null) {
            drawable.setBounds(offsetX, offsetY, scaledWidth + offsetX, scaledHeight + offsetY);
        }
        // A size change makes any existing shadow bitmap stale, so it is dropped.
        shadowBitmap = null;
        bitmapStatus = 0;
        invalidateSelf();
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        final ShapeControl<StatefulShapeDrawable> localShapeControl = shapeControl;
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        ShapeControlHelper shapeHelper = localShapeControl.shapeHelper;
        shapeHelper.bounds.set(left, top, right, bottom);
        shapeHelper.updatePath();
        ShapeLayer layer = shapeHelper.shapeLayer;
        if (layer != null) {
            Rect layerBounds = layer.bounds;
            // The layer is touched only when its bounds really differ, which avoids redundant
            // onBoundsUpdated calls and invalidation.
            if (layerBounds.left != left || layerBounds.top != top || layerBounds.right != right || layerBounds.bottom != bottom) {
                layerBounds.set(left, top, right, bottom);
                layer.onBoundsUpdated();
                Invalidatable view = layer.view;
                if (view != null) {
                    view.invalidate();
                }
            }
        }
        shapeHelper.owner.invalidate();

        updateShadowRect();
        final Drawable localContentDrawable = contentDrawable;
        if (localContentDrawable != null) {
            localContentDrawable.setBounds(getBounds());
        }

        updateContentBounds();

        // A shadow bitmap is requested only for a non-zero shadow type with positive alpha. The
        // job is given the new width and height and runs on the shared executor, off the drawing
        // thread.
        if (shadowType != 0 && shadowAlpha > 0.0f) {
            int shadowWidth = bounds.width();
            int shadowHeight = bounds.height();

            if (bitmapStatus != 1) {
                bitmapStatus = 1;
                Context appContext = StaticInstanceHolder.instance.getAppContext();
                ExecutorService executor = (ExecutorService) AsyncExecutors.lazyExecutor.getValue();
                ARunnableS9S0202000_31 runnable = new ARunnableS9S0202000_31(this, appContext, shadowWidth, shadowHeight, 0);
                executor.execute(runnable);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean isRtl = false;
        // The tint filter is put back if something else replaced the colour filter.
        if (hasShadow) {
            ColorFilter colorFilter = getColorFilter();
            ColorFilter resultFilter = tintFilter;
            if (colorFilter != resultFilter) {
                setColorFilter(resultFilter);
            }
        }
        if (autoMirrored) {
            // A layout direction of 1 is treated as right-to-left. Drawing is then flipped by
            // translating by the width and scaling x by -1, so x=10 in a 100-wide drawable lands
            // at 90.
            isRtl = DrawableCompat2.getLayoutDirection(this) == 1;
        }
        if (clipContent) {
            // The mask paint is created once and reused. Its DST_OUT mode keeps the layer below
            // only where the wrapped drawable is transparent.
            if (maskPaint == null) {
                maskPaint = new Paint();
                Paint maskPaint2 = maskPaint;
                maskPaint2.setColor(-16777216);
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            }
            Rect bounds = getBounds();
            // saveCount marks the outer layer. restoreToCount later pops that layer, the mask
            // layer and the mirroring save together.
            int saveCount = canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, null);

            if (isRtl) {
                final float renderScale = -1.0f;
                canvas.save();
                final float renderWidth = (float) getBounds().width();
                final float renderHeight = 0.0f;
                canvas.translate(renderWidth, renderHeight);
                canvas.scale(renderScale, 1.0f);
            }
            drawShadowLayer(canvas);
            final Rect iconBounds = wrappedDrawable.getBounds();
            // The wrapped drawable is drawn into a layer with the mask paint, so merging it cuts
            // the drawable's shape out of the content beneath instead of painting it.
            canvas.saveLayer(iconBounds.left, iconBounds.top, iconBounds.right, iconBounds.bottom, maskPaint);
            super.draw(canvas);
            if (isRtl) {
                canvas.restore();
            }

            canvas.restoreToCount(saveCount);
        } else {
            if (isRtl) {
                canvas.save();
                canvas.translate((float) getBounds().width(), 0.0f);
                canvas.scale(-1.0f, 1.0f);
            }
            drawShadowLayer(canvas);
            if (shadowType != 0) {
                // Until the background job has produced a bitmap, no shadow is drawn.
                if (shadowAlpha > 0.0f && shadowBitmap != null) {
                    canvas.drawBitmap(shadowBitmap, null, shadowRect, shadowPaint);
                }
            }

            // The alpha layer wraps only the wrapped drawable, not the content or the shadow drawn
            // before it.
            StateAlphaHelper alphaStateHelper = stateHelper.alphaHelper;
            boolean layerSaved = alphaStateHelper.applyAlphaLayer(canvas);
            super.draw(canvas);
            if (layerSaved) {
                canvas.restore();
            }
            if (isRtl) {
                canvas.restore();
            }
        }
    }

    @Override
    public final boolean isStateful() {
        // The drawable reports itself stateful when the tint varies by state or when the pressed
        // or disabled alpha differs from 1.0. The normal alpha does not depend on state, so it is
        // not considered.
        boolean useStatefulTint = true;
        if (tintList == null || !tintList.isStateful()) {
            StateAlphaHelper alphaStateHelper = stateHelper.alphaHelper;
            if (alphaStateHelper.pressedAlpha == 1.0f && alphaStateHelper.disabledAlpha == 1.0f) {
                useStatefulTint = false;
            }
        }
        return useStatefulTint;
    }

    @Override
    public final boolean setState(int[] stateSet) {
        boolean stateChanged = super.setState(stateSet);
        boolean contentChanged = contentDrawable != null && contentDrawable.setState(stateSet);
        StateDrawableHelper stateHelper = this.stateHelper;
        // Example: the state {state_enabled, state_pressed} yields enabled true and pressed true,
        // while an empty state yields enabled false.
        boolean enabled = !StateSet.stateSetMatches(StateDrawableHelper.DISABLED_STATE_SET, stateSet);
        boolean pressed = StateSet.stateSetMatches(StateDrawableHelper.PRESSED_STATE_SET, stateSet);
        boolean helperChanged = true;
        if (enabled == stateHelper.enabled && pressed == stateHelper.pressed) {
            helperChanged = false;
        } else {
            stateHelper.enabled = enabled;
            stateHelper.pressed = pressed;
        }
        // Non-short-circuit | makes updateTintColor run on every call, whatever the other results
        // were.
        return updateTintColor(stateSet) | (stateChanged | contentChanged | helperChanged);
    }

    /**
     * Example: bounds (0,0,100,100) with shadowDx 4 and shadowDy 6 give (4,6,104,106). With shadow
     * type 0 the rectangle is dropped.
     */
    public final void updateShadowRect() {
        RectF f;
        if (shadowType != 0) {
            if (shadowRect == null) {
                this.shadowRect = new RectF();
            }
            f = shadowRect;
            f.set(this.getBounds());
            float dx = shadowDx;
            f.left = f.left + dx;
            float dy = shadowDy;
            f.top = f.top + dy;
            f.right = f.right + dx;
            f.bottom = f.bottom + dy;
            return;
        }
        shadowRect = null;
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        if (updateTintColor(getState())) {
            invalidateSelf();
        }
    }

    @Override
    public final void setTint(int tintColor) {
        // The single colour is routed through setTintList, so it follows the same filter path as a
        // colour list.
        super.setTint(tintColor);
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        tintList = colorStateList;
        if (updateTintColor(getState())) {
            invalidateSelf();
        }
    }

    /**
     * The colour is looked up for the given state and falls back to the list's default colour.
     * Without both a list and a mode, the filter is cleared and true is returned on every call.
     */
    public final boolean updateTintColor(int[] stateSet) {
        ColorStateList list = tintList;
        if (list != null && tintMode != null) {
            int color = list.getColorForState(stateSet, list.getDefaultColor());
            if (color != appliedTintColor) {
                PorterDuffColorFilter filter = new PorterDuffColorFilter(color, tintMode);
                setColorFilter(tintFilter = filter);
                appliedTintColor = color;
                return true;
            }
            return false;
        }

        clearColorFilter();
        appliedTintColor = 0;
        tintFilter = null;
        return true;
    }

    public final void setWidthScale(float v) {
        // Setting the same value does nothing. A new value re-centres the wrapped drawable.
        if (widthScale != v) {
            widthScale = v;

            updateContentBounds();
            invalidateSelf();
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        final Drawable iconDrawable;
        // An explicit size takes priority, then the wrapped drawable's size, then the base class
        // size.
        int width = explicitWidth;

        if (width != -1) {
            return width;
        }
        iconDrawable = wrappedDrawable;
        if (iconDrawable != null) {
            return iconDrawable.getIntrinsicWidth();
        }

        return super.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        int height = explicitHeight;

        if (height != -1) {
            return height;
        }
        Drawable iconDrawable = wrappedDrawable;
        if (iconDrawable != null) {
            return iconDrawable.getIntrinsicHeight();
        }
        return super.getIntrinsicHeight();
    }

}
