/*
 * Rounded card view that inflates a shell layout and manages three regions inside it: a footer
 * image that serves as the card background, a primary content container and a secondary overlay
 * container. The constructor applies XML attributes through the same public setters that callers
 * use later, so each setter must tolerate a missing binding. Content can be given as a layout
 * resource, where a data binding is kept if the layout has one, or as a ready View, which clears
 * the stored binding. The overlay is hidden whenever its content is replaced and is shown by
 * animateContentIn.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ServiceCardView extends FrameLayout {
    public PcsOptinBinding binding;
    public float contentScale = 1.0f;
    public ViewDataBinding primaryBinding;
    public ViewDataBinding secondaryBinding;

    public ServiceCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Outline corner radius of 40dp. With clipToOutline, every child, including the footer
        // image, is cut to the rounded shape.
        float corner = DisplayUtils.dpToPx(40.0f);
        setOutlineProvider(new RoundedOutlineProvider(corner));
        setClipToOutline(true);
        // Inflated with attach set to true into this view, so the shell becomes this card's child.
        // The binding may be null, and the setters below check for that.
        PcsOptinBinding inflate = (PcsOptinBinding) DataBindingInflater.inflate(
                ViewUtils.getLayoutInflater(context), R.layout.hsr, this, true, null);
        this.binding = inflate;
        DraweeImageView footer;
        ImageHierarchy hierarchy;
        // The focus point is set only when the binding, the footer and its hierarchy all exist.
        if (!(inflate == null || (footer = inflate.footer) == null || (hierarchy = (ImageHierarchy) footer.getHierarchy()) == null)) {
            hierarchy.setFocusPoint(new PointF(0.5f, 1.0f));
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R$styleable.ServiceCardView);
        try {
            String backgroundUrl = ViewUtils.getStringAttr(ta, R$styleable.ServiceCardView_backgroundUrl);
            // Here -1 marks an absent attribute, as it does for both layout attributes below.
            int backgroundDrawable = ta.getResourceId(R$styleable.ServiceCardView_backgroundDrawable, -1);
            // A non-empty URL wins; the drawable is used only when the URL is null or empty.
            if (backgroundUrl == null || backgroundUrl.length() == 0) {
                if (backgroundDrawable != -1) {
                    setBackgroundResource(backgroundDrawable);
                }
            } else {
                setBackgroundUrl(backgroundUrl);
            }
            int primaryLayout = ta.getResourceId(R$styleable.ServiceCardView_primaryContentLayout, -1);
            if (primaryLayout != -1) {
                setPrimaryContentLayout(primaryLayout);
            }
            int secondaryLayout = ta.getResourceId(R$styleable.ServiceCardView_secondaryContentLayout, -1);
            if (secondaryLayout != -1) {
                setSecondaryContentLayout(secondaryLayout);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even when a setter throws.
            ta.recycle();
        }
    }

    public final PcsOptinBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(PcsOptinBinding pcsOptinBinding) {
        this.binding = pcsOptinBinding;
    }

    public final float getContentScale() {
        return this.contentScale;
    }

    /**
     * Invalidates so that the next draw sees the new scale.
     */
    public final void setContentScale(float value) {
        this.contentScale = value;
        invalidate();
    }

    /**
     * Loads into the footer image, not the view's own background. A null URL is turned into an
     * empty string before parsing.
     */
    public final void setBackgroundUrl(String url) {
        PcsOptinBinding pcsOptinBinding = this.binding;
        DraweeImageView draweeImageView = pcsOptinBinding != null ? pcsOptinBinding.footer : null;
        if (draweeImageView != null) {
            if (url == null) {
                url = "";
            }
            draweeImageView.setImageURI(UriProtector.parse(url));
        }
    }

    /**
     * Overridden to send the resource to the footer image; the view's real background is left
     * unchanged, including for the constructor's drawable attribute.
     */
    @Override
    public void setBackgroundResource(int resId) {
        PcsOptinBinding pcsOptinBinding = this.binding;
        DraweeImageView draweeImageView = pcsOptinBinding != null ? pcsOptinBinding.footer : null;
        if (draweeImageView != null) {
            draweeImageView.setActualImageResource(resId);
        }
    }

    /**
     * true shows contentView and false sets it gone; the call does nothing without a binding or a
     * contentView.
     */
    public final void setHeaderGradient(boolean showGradient) {
        if (showGradient) {
            PcsOptinBinding pcsOptinBinding = this.binding;
            View view2 = pcsOptinBinding != null ? pcsOptinBinding.contentView : null;
            if (view2 != null) {
                ViewVisibilityHelper.setVisible(view2);
                return;
            }
            return;
        }
        PcsOptinBinding pcsOptinBinding2 = this.binding;
        View view3 = pcsOptinBinding2 != null ? pcsOptinBinding2.contentView : null;
        if (view3 != null) {
            ViewVisibilityHelper.setGone(view3);
        }
    }

    /**
     * Replaces everything in the content container. If DataBindingInflater returns null, the
     * layout is inflated as plain views and primaryBinding becomes null, so getPrimaryBinding then
     * returns null.
     */
    public final void setPrimaryContentLayout(int layoutRes) {
        FrameLayout contentContainer;
        PcsOptinBinding pcsOptinBinding = this.binding;
        if (!(pcsOptinBinding == null || (contentContainer = pcsOptinBinding.contentContainer) == null)) {
            ViewUtils.removeAllViews(contentContainer);
            LayoutInflater inflater = ViewUtils.getLayoutInflater(getContext());
            ViewDataBinding inflatedBinding = null;
            ViewDataBinding result = DataBindingInflater.inflate(inflater, layoutRes, contentContainer, true, null);
            if (result == null) {
                // Not a data binding layout: inflate it as a plain view
                ViewUtils.inflateFallback(ViewUtils.getLayoutInflater(getContext()), layoutRes, contentContainer, true);
            } else {
                inflatedBinding = result;
            }
            this.primaryBinding = inflatedBinding;
        }
    }

    /**
     * The instanceof checks only filter out null. The cast to P is unchecked, so asking for the
     * wrong binding type fails with ClassCastException where the caller uses the result.
     */
    public final <P extends ViewDataBinding> P getPrimaryBinding() {
        ViewDataBinding viewDataBinding = this.primaryBinding;
        if (!(viewDataBinding instanceof ViewDataBinding)) {
            viewDataBinding = null;
        }
        ViewDataBinding binding2 = viewDataBinding;
        if (binding2 instanceof ViewDataBinding) {
            return (P) binding2;
        }
        return null;
    }

    /**
     * Clears primaryBinding so that getPrimaryBinding no longer returns a binding for views that
     * were just removed.
     */
    public final void setPrimaryContentView(View view) {
        FrameLayout contentContainer;
        PcsOptinBinding pcsOptinBinding = this.binding;
        if (!(pcsOptinBinding == null || (contentContainer = pcsOptinBinding.contentContainer) == null)) {
            ViewUtils.removeAllViews(contentContainer);
            contentContainer.addView(view);
            this.primaryBinding = null;
        }
    }

    /**
     * Follows the same inflation rules as the primary layout, but the overlay is then hidden with
     * 8, the platform value of View.GONE, until animateContentIn shows it.
     */
    public final void setSecondaryContentLayout(int layoutRes) {
        FrameLayout overlayContainer;
        PcsOptinBinding pcsOptinBinding = this.binding;
        if (!(pcsOptinBinding == null || (overlayContainer = pcsOptinBinding.overlayContainer) == null)) {
            ViewUtils.removeAllViews(overlayContainer);
            LayoutInflater inflater = ViewUtils.getLayoutInflater(getContext());
            ViewDataBinding inflatedBinding = null;
            ViewDataBinding result = DataBindingInflater.inflate(inflater, layoutRes, overlayContainer, true, null);
            if (result == null) {
                // Not a data binding layout: inflate it as a plain view
                ViewUtils.inflateFallback(ViewUtils.getLayoutInflater(getContext()), layoutRes, overlayContainer, true);
            } else {
                inflatedBinding = result;
            }
            this.secondaryBinding = inflatedBinding;
            ViewUtils.setVisibility(8, overlayContainer);
        }
    }

    public final <S extends ViewDataBinding> S getSecondaryBinding() {
        ViewDataBinding viewDataBinding = this.secondaryBinding;
        if (!(viewDataBinding instanceof ViewDataBinding)) {
            viewDataBinding = null;
        }
        ViewDataBinding binding2 = viewDataBinding;
        if (binding2 instanceof ViewDataBinding) {
            return (S) binding2;
        }
        return null;
    }

    /**
     * Hides the new overlay content the same way as the layout variant and drops secondaryBinding.
     */
    public final void setSecondaryContentView(View view) {
        FrameLayout overlayContainer;
        PcsOptinBinding pcsOptinBinding = this.binding;
        if (!(pcsOptinBinding == null || (overlayContainer = pcsOptinBinding.overlayContainer) == null)) {
            ViewUtils.removeAllViews(overlayContainer);
            overlayContainer.addView(view);
            ViewUtils.setVisibility(8, overlayContainer);
            this.secondaryBinding = null;
        }
    }

    /**
     * Static helper that takes the card as its receiver. It does nothing when the binding or
     * overlay is missing or the overlay has no children. Otherwise it makes the overlay visible
     * (0), sets it to the card's current height and animates translationY from its current value
     * to 0 over 400 ms with an ease-in-out curve.
     */
    public static void animateContentIn(ServiceCardView $this$animateContentIn) {
        PcsOptinBinding pcsOptinBinding = $this$animateContentIn.binding;
        if (pcsOptinBinding != null) {
            FrameLayout it = pcsOptinBinding.overlayContainer;
            if (it != null && it.getChildCount() != 0) {
                ViewUtils.setVisibility(0, it);
                ViewUtils.setHeight(it, $this$animateContentIn.getHeight());
                it.animate().translationY(0.0f).setStartDelay(0L).setDuration(400L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            }
        }
    }
}
