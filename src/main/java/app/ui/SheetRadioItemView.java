/*
 * Custom row view for a radio-style sheet item: a container holding a title, a subtitle, an
 * optional icon, a radio control and a loading spinner. The constructor reads an optional start
 * margin from XML, inflates the row into itself and styles it as enabled. Child views are found
 * lazily by id and cached in fields, and setters replace the cache. setEnabled and setCellEnabled
 * recolor the children, while only cellEnabled decides the container foreground in
 * updateCellState.
 */
package app.ui;

import Y.ACListenerS140S0100000_22;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetRadioItemView extends LinearLayout {

	public SheetRadioItemView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// Defaults to -1, so an absent attribute leaves titleMarginStart negative, which
		// updateTitleMargin treats as unset; the value read is in pixels.
		int titleMarginStart = -1;
		TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.SheetRadioItemView);
		this.titleMarginStart = a.getDimensionPixelSize(R$styleable.SheetRadioItemView_title_margin_start, titleMarginStart);
		a.recycle();
		// attachToRoot is true, so the layout's views become children of this LinearLayout, where
		// the lazy getters find them.
		ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(context), R.layout.bfk, this, true);
		// cellEnabled is set first, so this call and setViewEnable take the enabled branch and
		// apply the container foreground.
		cellEnabled = true;
		updateCellState();
		// titleColorRes already holds its default here, because field initializers run before the
		// constructor body even though they are declared below it.
		setViewEnable(true);
		updateTitleMargin();
		// The container gets its own listener; setOnClickListener targets the radio view, so it
		// does not replace this one.
		ViewUtils5.setViewClickListener(
			getCellContainerFromXml(), 
			new ACListenerS140S0100000_22(this, 161));
		// Already true for every call above.
		cellEnabled = true;
	}

	public Function0<Unit> disableClickListener;
	public int titleColorRes = R.attr.a0r;
	public CheckableView2 radioView;
	public TuxSpinner spinnerView;
	public TuxIconView iconIv;
	public TuxTextView subtitleTv;
	public TuxTextView titleTv;
	public FrameLayout radioViewWrapper;
	public LinearLayout cellContainer;
	public final int titleMarginStart;
	/**
	 * Used only by updateCellState, separately from the View enabled state.
	 */
	public boolean cellEnabled;
	/**
	 * Set through setIcon; it picks the 8 dp or 0 dp fallback title margin.
	 */
	public boolean withIcon;
	public CharSequence title;
	public RadioUiConfig uiConfig;

	/**
	 * Switches title and subtitle between their enabled attributes and R.attr.a0z, tints the icon
	 * with R.attr.a0z in both states, passes the flag to the radio view and refreshes the
	 * container state. A color that fails to resolve becomes 0.
	 */
	private void setViewEnable(boolean enabled) {
		TextView titleView = this.getTitleTvFromXml();
		Context context = this.getContext();
		Integer titleColor = ThemeAttrResolver2.resolveColor(enabled ? this.titleColorRes : R.attr.a0z, context);
		titleView.setTextColor(titleColor != null ? titleColor.intValue() : 0);
		TextView subtitleView = this.getSubtitleTvFromXml();
		Integer subtitleColor = ThemeAttrResolver2.resolveColor(enabled ? R.attr.a0u : R.attr.a0z, this.getContext());
		subtitleView.setTextColor(subtitleColor != null ? subtitleColor.intValue() : 0);
		TuxIconView iconView = this.getIconIvFromXml();
		Integer tintColor = ThemeAttrResolver2.resolveColor(R.attr.a0z, this.getContext());
		iconView.setTintColor(tintColor != null ? tintColor.intValue() : 0);
		this.getRadioViewFromXml().setEnabled(enabled);
		this.updateCellState();
	}

	/**
	 * Returns the cached view or, when the cache is null or of another type, looks it up by id and
	 * caches it. A missing view caches null and is searched for again on the next call, and a view
	 * of another class throws ClassCastException. The other FromXml getters work the same way.
	 */
	public final LinearLayout getCellContainerFromXml() {
		View view = this.cellContainer;
		LinearLayout container;
		if (view instanceof LinearLayout) {
			container = (LinearLayout) view;
		} else {
			view = this.findViewById(R.id.d_i);
			this.cellContainer = (LinearLayout) view;
			container = (LinearLayout) view;
		}

		return container;
	}

	public final boolean getCellEnabled() {
		return this.cellEnabled;
	}

	public final Function0<Unit> getDisableClickListener() {
		return this.disableClickListener;
	}

	public final TuxIconView getIconIvFromXml() {
		View view = this.iconIv;
		TuxIconView iconView;
		if (view instanceof TuxIconView) {
			iconView = (TuxIconView) view;
		} else {
			view = this.findViewById(R.id.jlu);
			this.iconIv = (TuxIconView) view;
			iconView = (TuxIconView) view;
		}

		return iconView;
	}

	public final CheckableView2 getRadioView() {
		return this.getRadioViewFromXml();
	}

	public final CheckableView2 getRadioViewFromXml() {
		View view = this.radioView;
		CheckableView2 checkableView;
		if (view instanceof CheckableView2) {
			checkableView = (CheckableView2) view;
		} else {
			view = this.findViewById(R.id.s0t);
			this.radioView = (CheckableView2) view;
			checkableView = (CheckableView2) view;
		}

		return checkableView;
	}

	public final FrameLayout getRadioViewWrapperFromXml() {
		View view = this.radioViewWrapper;
		FrameLayout wrapper;
		if (view instanceof FrameLayout) {
			wrapper = (FrameLayout) view;
		} else {
			view = this.findViewById(R.id.s0u);
			this.radioViewWrapper = (FrameLayout) view;
			wrapper = (FrameLayout) view;
		}

		return wrapper;
	}

	public final TuxSpinner getSpinnerViewFromXml() {
		View view = this.spinnerView;
		TuxSpinner spinner;
		if (view instanceof TuxSpinner) {
			spinner = (TuxSpinner) view;
		} else {
			view = this.findViewById(R.id.v88);
			this.spinnerView = (TuxSpinner) view;
			spinner = (TuxSpinner) view;
		}

		return spinner;
	}

	public final CharSequence getSubtitle() {
		// Reads the text shown in the view rather than a stored field, unlike getTitle.
		return this.getSubtitleTvFromXml().getText();
	}

	public final TuxTextView getSubtitleTvFromXml() {
		View view = this.subtitleTv;
		TuxTextView textView;
		if (view instanceof TuxTextView) {
			textView = (TuxTextView) view;
		} else {
			view = this.findViewById(R.id.w0c);
			this.subtitleTv = (TuxTextView) view;
			textView = (TuxTextView) view;
		}

		return textView;
	}

	public final CharSequence getTitle() {
		return this.title;
	}

	public final int getTitleColorRes() {
		return this.titleColorRes;
	}

	public final TuxTextView getTitleTvFromXml() {
		View view = this.titleTv;
		TuxTextView textView;
		if (view instanceof TuxTextView) {
			textView = (TuxTextView) view;
		} else {
			view = this.findViewById(R.id.xdb);
			this.titleTv = (TuxTextView) view;
			textView = (TuxTextView) view;
		}

		return textView;
	}

	public final RadioUiConfig getUiConfig() {
		return this.uiConfig;
	}

	@Override
	@OverrideApi
	public void setEnabled(boolean enabled) {
		// Calls the View implementation, enables the container, then recolors the children.
		// cellEnabled is left unchanged, so the foreground can stay on while the view is disabled.
		super.setEnabled(enabled);
		LinearLayout container = this.getCellContainerFromXml();
		container.setEnabled(enabled);
		this.setViewEnable(enabled);
	}

	private void setWithIcon(boolean withIcon) {
		// The fallback margin depends on this flag, so the margin is recomputed below.
		this.withIcon = withIcon;
		int visibility;
		if (withIcon) {
			visibility = 0;
		} else {
			visibility = 8;
		}

		// 0 is VISIBLE and 8 is GONE, so a hidden icon takes no space.
		ViewUtils5.setIconViewVisibility(this.getIconIvFromXml(), visibility);
		this.updateTitleMargin();
	}

	public final void setRadioViewWrapperFromXml(FrameLayout wrapper) {
		this.radioViewWrapper = wrapper;
	}

	public final void setSpinnerViewFromXml(TuxSpinner spinner) {
		this.spinnerView = spinner;
	}

	public final void setSubtitleTvFromXml(TuxTextView textView) {
		this.subtitleTv = textView;
	}

	public final void setTitleTvFromXml(TuxTextView textView) {
		this.titleTv = textView;
	}

	/**
	 * Picks the title start margin by priority: a non-negative uiConfig value in dp wins, then the
	 * XML value in pixels, then 8 dp with an icon or 0 dp without. For example, with no XML value,
	 * no config, an icon and density 2.0 the margin is 16 px; a config value of 12 makes it 24 px.
	 */
	public final void updateTitleMargin() {
		TuxTextView titleView = this.getTitleTvFromXml();
		int margin = this.titleMarginStart;
		if (margin < 0) {
			margin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.withIcon ? 8 : 0));
		}

		RadioUiConfig config = this.uiConfig;
		if (config != null) {
			int configMargin = config.titleMarginStart;
			if (configMargin >= 0) {
				margin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(configMargin));
			}
		}

		RtlUtils4.setMarginsRelative(titleView, margin, null, null, null, false, 30);
	}

	public final void setIconIvFromXml(TuxIconView iconView) {
		this.iconIv = iconView;
	}

	public final void setLoading(boolean loading) {
		// Loading hides the radio with INVISIBLE (4), which keeps its space, and shows the
		// spinner; otherwise the radio is VISIBLE and the spinner is GONE (8).
		ViewUtils5.setRadioViewVisibility(this.getRadioViewFromXml(), loading ? 4 : 0);
		ViewUtils5.setSpinnerVisibility(this.getSpinnerViewFromXml(), !loading ? 8 : 0);
	}

	@Override
	@OverrideApi
	public void setOnClickListener(OnClickListener listener) {
		// The listener goes to the radio view instead of this layout.
		ViewUtils5.setCheckableClickListener(this.getRadioView(), listener);
	}

	public final void setRadioViewFromXml(CheckableView2 checkableView) {
		this.radioView = checkableView;
	}

	public final void setSubtitle(CharSequence subtitle) {
		// The visibility before the change, compared at the end to decide whether the margin is
		// recomputed.
		int visibility = this.getSubtitleTvFromXml().getVisibility();
		// Null or empty text hides the view with GONE but keeps its old text.
		if (subtitle != null && subtitle.length() != 0) {
			this.getSubtitleTvFromXml().setText(subtitle);
			ViewUtils5.setTextViewVisibility(this.getSubtitleTvFromXml(), 0);
			// Non-String text, such as a spanned string, gets a movement method that handles
			// clickable spans. setMovementMethod makes a TextView clickable and long-clickable, so
			// both are switched back off.
			if (!(subtitle instanceof String)) {
				this.getSubtitleTvFromXml().setMovementMethod(ClickableSpanMovementMethod.INSTANCE);
				this.getSubtitleTvFromXml().setClickable(false);
				this.getSubtitleTvFromXml().setLongClickable(false);
			} else {
				// Plain strings clear any movement method left from earlier spanned text.
				this.getSubtitleTvFromXml().setMovementMethod(null);
			}
		} else {
			ViewUtils5.setTextViewVisibility(this.getSubtitleTvFromXml(), 8);
		}

		if (visibility != this.getSubtitleTvFromXml().getVisibility()) {
			this.updateTitleMargin();
		}
	}

	/**
	 * Stores and shows the title with the same span handling as setSubtitle, but a null or empty
	 * title does not hide the view.
	 */
	public final void setTitle(CharSequence title) {
		this.title = title;
		this.getTitleTvFromXml().setText(title);
		if (!(title instanceof String)) {
			this.getTitleTvFromXml().setMovementMethod(ClickableSpanMovementMethod.INSTANCE);
			this.getTitleTvFromXml().setClickable(false);
			this.getTitleTvFromXml().setLongClickable(false);
		} else {
			this.getTitleTvFromXml().setMovementMethod(null);
		}
	}

	public final void setTitleColorRes(int i) {
		this.titleColorRes = i;
	}

	public final void updateCellState() {
		// When cellEnabled is set, the container foreground is applied and the radio wrapper is
		// made non-clickable so it does not consume touches itself. Otherwise the foreground is
		// removed and the wrapper's clickable flag is left as it was.
		if (this.cellEnabled) {
			ViewTouchUtils.applyForeground(this.getCellContainerFromXml(), 0.0F);
			this.getRadioViewWrapperFromXml().setClickable(false);
			return;
		}

		this.getCellContainerFromXml().setForeground(null);
	}

	public final void setCellContainerFromXml(LinearLayout linearLayout) {
		this.cellContainer = linearLayout;
	}

	public final void setCellEnabled(boolean enabled) {
		// The flag must be stored before setViewEnable, because setViewEnable ends in
		// updateCellState, which reads it.
		this.cellEnabled = enabled;
		this.setViewEnable(enabled);
	}

	public final void setDisableClickListener(Function0<Unit> function0) {
		this.disableClickListener = function0;
	}

	/**
	 * Stores the config and recomputes the margin from its titleMarginStart. Its typography is
	 * applied to the title only when it is a TuxFontStyle; a null config or another typography
	 * leaves the current font.
	 */
	public final void setUiConfig(RadioUiConfig radioUiConfig) {
		this.uiConfig = radioUiConfig;
		this.updateTitleMargin();
		RadioUiConfig config = this.uiConfig;
		TypographyStyle typography = null;
		if (config != null) {
			typography = config.typography;
		}

		if (typography instanceof TuxFontStyle) {
			TuxFontStyle fontStyle = (TuxFontStyle) typography;
			TuxTextView titleView = this.getTitleTvFromXml();
			if (titleView != null) {
				titleView.setTuxFont(fontStyle.fontType);
			}
		}
	}

	/**
	 * A null builder hides the icon. Otherwise the icon resource is set, then tintColor and then
	 * tintColorRes are applied, in that order. With neither tint set, the R.attr.a0z theme color
	 * is used, or 0 if it does not resolve.
	 */
	public final void setIcon(IconDrawableBuilder iconBuilder) {
		boolean hasIcon = false;
		if (iconBuilder != null) {
			this.getIconIvFromXml().setIconRes(iconBuilder.iconRes);
			Integer tintColor = iconBuilder.tintColor;
			if (tintColor != null) {
				this.getIconIvFromXml().setTintColor(tintColor.intValue());
			}

			Integer tintColorRes = iconBuilder.tintColorRes;
			if (tintColorRes != null) {
				this.getIconIvFromXml().setTintColorRes(tintColorRes.intValue());
			}

			if (tintColor == null && tintColorRes == null) {
				TuxIconView iconView = this.getIconIvFromXml();
				Integer themeTint = ThemeAttrResolver2.resolveColor(R.attr.a0z, this.getContext());
				iconView.setTintColor(themeTint != null ? themeTint.intValue() : 0);
			}
			hasIcon = true;
		}

		// Always runs, so the icon visibility and the title margin follow whether a builder was
		// given.
		this.setWithIcon(hasIcon);
	}
}
