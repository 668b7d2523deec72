/*
 * Shows a search ad call-to-action button and restores it for reuse. The constructor converts the
 * component model into a SearchAdComponentDataModel and resolves a default and a CTA background
 * colour. onCreateView then inflates R.layout.nd, finds the container, text and arrow views, and
 * applies the data model's arrow flag, text margin and button text. A ColorChangeEvent makes
 * onEvent post a delayed IndexedRunnable on the component context. onReset and onRecycle call
 * resetColors and put the background, the text colour and colorChangeRunning back to their initial
 * values.
 */
package app.ui;

import callbacks.IndexedClickListener;
import callbacks.IndexedRunnable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.component.searchcomponent.SearchAdComponentDataModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCtaComponent extends AnoleComponentBase2 {

    public final ComponentListener listener;
    /**
     * Label built in the constructor from the component model's type.
     */
    public final String logTag;
    public final SearchAdComponentDataModel dataModel;
    /**
     * Resolved from theme attribute R.attr.dz, or 0 when there is no context or no value;
     * reapplied in onCreateView, onReset and onRecycle.
     */
    public final int defaultBackgroundColor;
    /**
     * A non-empty colour string from the data model takes priority; otherwise the R.attr.zd theme
     * value is used, or 0 if that is unavailable.
     */
    public final int ctaBackgroundColor;
    /**
     * The three view fields stay null until onCreateView and remain null if inflation fails, so
     * every use in this class checks them.
     */
    public ViewGroup ctaContainer;
    public TuxTextView ctaTextView;
    public TuxIconView ctaArrowView;
    /**
     * onReset and onRecycle clear this, so a reused component never starts with a colour change
     * marked as running.
     */
    public boolean colorChangeRunning;

    @Override
    public final boolean isSkippable() {
        return false;
    }

    @Override
    public final void onReset() {
        if (ctaContainer != null) {
            ViewGroup viewGroup = ctaContainer;
            viewGroup.setBackgroundColor(defaultBackgroundColor);
        }
        if (ctaTextView != null) {
            ctaTextView.setTextColorRes(R.attr.e8);
        }
        resetColors();
        colorChangeRunning = false;
        super.onReset();
    }

    @Override
    public final void onRecycle() {
        super.onRecycle();
        if (ctaContainer != null) {
            ViewGroup viewGroup = ctaContainer;
            viewGroup.setBackgroundColor(defaultBackgroundColor);
        }
        if (ctaTextView != null) {
            ctaTextView.setTextColorRes(R.attr.e8);
        }
        resetColors();
        colorChangeRunning = false;
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final Result7 isReady() {
        return new Result7(true, null);
    }

    @Override
    public final void onEvent(ComponentEvent componentEvent) {
        // Only ColorChangeEvent is handled; every other event is ignored.
        if (componentEvent instanceof ColorChangeEvent) {
            ComponentContext2 mAnoleComponentActivity2 = this.componentContext;
            // The delay is the data model's colour change time multiplied by 1000 and cast to int;
            // for example, 3 gives 3000.
            mAnoleComponentActivity2.postDelayed("search_cta_component_change_color",
                    new IndexedRunnable(this, 168),
                    (int) (dataModel.getColorChangeTime() * 1000));
        }
    }

    @Override
    public final void onCreateView(ViewGroup viewGroup, ComponentCallback mgLayoutHeader) {
        super.onCreateView(viewGroup, mgLayoutHeader);
        // The inflated root is stored in the inherited adWebBottomBarGoForward2 field, which the
        // three lookups below read; a null result leaves all three views null.
        adWebBottomBarGoForward2 = ViewUtils5.inflate(
                ViewUtils5.getThemedContext(itemViewTypeResolver),
                R.layout.nd,
                animDuration, false);
        // ctaContainer still holds its previous value here, which is null on first creation,
        // because it is assigned only afterwards.
        StringBuilderUtils.getThemeColorLog(StringBuilderUtils.newBuilder()
                .append("initButtonLayout   searchCTAView").append(ctaContainer)
                .append("  contentView").append(adWebBottomBarGoForward2));
        ctaContainer = adWebBottomBarGoForward2 != null ? (ViewGroup) adWebBottomBarGoForward2.findViewById(R.id.awx) : null;
        ctaTextView = adWebBottomBarGoForward2 != null ? (TuxTextView) adWebBottomBarGoForward2.findViewById(R.id.aww) : null;
        ctaArrowView = adWebBottomBarGoForward2 != null ? (TuxIconView) adWebBottomBarGoForward2.findViewById(R.id.awv) : null;
        if (ctaContainer != null) {
            ctaContainer.setBackgroundColor(defaultBackgroundColor);
            // Touches on the container go to an IndexedClickListener bound to this component with
            // index 127.
            ViewUtils5.bindTouch(ctaContainer, new IndexedClickListener(this, 127));
            // Clipping to the outline makes the rounded shape from RoundedOutlineProvider6 also
            // cut off the background colour.
            ctaContainer.setClipToOutline(true);
            ViewGroup viewGroup2 = ctaContainer;
            viewGroup2.setOutlineProvider(new RoundedOutlineProvider6(this, 1));
            ViewTouchUtils.setPressedForeground(viewGroup2,
                    0.0f);
        }
        if (ctaArrowView != null) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so without an arrow the view takes
            // no layout space.
            ViewUtils5.setVisibility(ctaArrowView,
                    dataModel.getHaveArrow() ? 0 : 8);
        }
        if (ctaTextView != null) {
            TuxTextView tuxTextView = ctaTextView;
            ViewGroup.LayoutParams layoutParams = tuxTextView.getLayoutParams();
            // Only constraint layout params are adjusted; any other params type keeps the values
            // from the layout file.
            if (layoutParams instanceof ConstraintLayoutParams) {
                ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) layoutParams;
                if (constraintLayoutParams != null) {
                    int textMarginStart = dataModel.getTextMarginStart();
                    // -1 is the centring sentinel; any other value, for example 12, is passed
                    // through DpConverter2.toPixels and DimensionUtils2.toDimension to become the
                    // start margin.
                    if (textMarginStart != -1) {
                        constraintLayoutParams
                                .setMarginStart(DimensionUtils2.toDimension(DpConverter2.toPixels(textMarginStart)));
                    } else {
                        // -1 centres the text by constraining both ends to the parent
                        constraintLayoutParams.startToStart = 0;
                        constraintLayoutParams.endToEnd = 0;
                    }
                    // The modified params object is applied back so that the view lays out with
                    // the new margin or constraints.
                    ViewUtils5.applyLayoutParams(tuxTextView, constraintLayoutParams);
                }
            }
            tuxTextView.setText(dataModel.getButtonText());
            // This is the same R.attr.e8 colour that onReset and onRecycle restore, so a reused
            // view matches a fresh one.
            tuxTextView.setTextColorRes(R.attr.e8);
        }
    }

    public SearchCtaComponent(AnoleComponentModel anoleComponentModel,
            AnoleAdModel searchAdHolder2,
            ComponentContext2 mAnoleComponentActivity,
            Context context,
            ComponentListener componentListener2) {
        // convertToSearchAdModel receives this component after the superclass constructor has run
        // but before any field below is assigned, so it cannot rely on those fields.
        super(anoleComponentModel, searchAdHolder2, mAnoleComponentActivity, context);
        listener = componentListener2;
        logTag = StringBuilderUtils.getThemeColorLog(StringBuilderUtils.newBuilder()
                .append("SearchAdCTAComponent,type:").append(anoleComponentModel.getType()));
        anoleComponentModel.getData();
        dataModel = SearchAdHelper.convertToSearchAdModel(this);
        Integer resolveInt;
        int backgroundColor;
        // The theme lookup happens only with a non-null context, and a null lookup result also
        // falls back to 0.
        if (context != null &&
                (resolveInt = ThemeAttrResolver2.resolveInt(R.attr.dz, context)) != null) {
            backgroundColor = resolveInt;
        } else {
            backgroundColor = 0;
        }
        defaultBackgroundColor = backgroundColor;
        String ctaBgColor = dataModel.getCtaBgColor();
        boolean z = false;
        if (ctaBgColor.length() > 0) {
            z = true;
        }
        // A non-empty string is parsed as the colour, and the method returns early; this is valid
        // only because ctaBackgroundColor is the last final field assigned.
        if (z) {
            ctaBackgroundColor = ColorProtector.parseColor(ctaBgColor);
            return;
        }
        Integer resolveInt2;
        // Same fallback chain as the default background: the theme value when a context exists,
        // else 0.
        if (context != null && (resolveInt2 = ThemeAttrResolver2.resolveInt(R.attr.zd, context)) != null) {
            ctaBackgroundColor = resolveInt2;
        } else {
            ctaBackgroundColor = 0;
        }
    }
}
