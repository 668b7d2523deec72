/*
 * Sheet title bar on a ConstraintLayout. A middle group shows a title with an optional subtitle,
 * or tabs instead. The start side holds an icon list or a text button plus an optional single
 * icon, and the end side holds an icon list or a text button. Each setter hides the opposite piece
 * on its side, and start-side changes call updateStartLayout to re-anchor the tabs and toggle the
 * divider. onMeasure checks whether either side is wider than the room beside the title; if so, it
 * pins the middle group between two barriers and measures again.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.livesetting.other.LiveSheetFixTitleMarginSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import p4.ViewTouchHelper;

public class SheetTitleBar extends ConstraintLayout {

    public LinearLayout startIconContainer;
    // 单按钮位置
    public LiveIconView singleIcon;
    public LinearLayout endIconContainer;
    //普通文字按钮
    public ScalableTextView2 startTextButton;
    public ScalableTextView2 endTextButton;

    public TabLayout6 tabs;
    public ScalableTextView2 titleView;
    public ScalableTextView2 subtitleView;
    public View startDivider;
    public View separatorLine;

    public boolean circleIcons;

    /**
     * Gap used for barrier constraints before the subtitle layout applies, and as that layout's
     * top margin; setStartIconOffset subtracts it from iconSize.
     */
    public int compactStartMargin;
    /**
     * Tab start margin when no start icon list shows, the middle group's margin when it is tied to
     * the parent, and its barrier gap once subtitleApplied is set.
     */
    public int startIconMargin;
    public int iconSize;

    public List<SheetIcon> startIcons;
    public List<SheetIcon> endIcons;
    public final int maxStartIcons = 2;
    public int maxEndIcons = 2;
    public static final int DEFAULT_MODE = 0;
    /**
     * True forces the side-width check in onMeasure; setTitle sets it, and it clears only when
     * constraints are actually rewritten.
     */
    public boolean layoutDirty = true;

    // tab栏的attr
    public TabStyleAttrs styleConfig;

    /**
     * Non-null makes every onMeasure show the tabs and hide the title, subtitle and text buttons;
     * setTitle and setSubtitle reset it to null.
     */
    public List<? extends TabItem> pendingItems;
    /**
     * Set by applySubtitleLayout; it makes setSubtitle re-run that layout and switches the barrier
     * gap in onMeasure to startIconMargin.
     */
    public boolean subtitleApplied;

    public SheetTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0/* defStyle */);
    }

    public SheetTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,0);
        // Inflation must come first, since every findViewById below looks in this layout.
        inflate(context, R.layout.dm9, this);

        this.startIconMargin = getContext().getResources().getDimensionPixelSize(R.dimen.a4z);
        this.compactStartMargin = getContext().getResources().getDimensionPixelSize(R.dimen.a52);
        this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.a5d);

        tabs = findViewById(R.id.wal);
        titleView = findViewById(R.id.znl);
        subtitleView = findViewById(R.id.zkj);

        startIconContainer = findViewById(R.id.muy);
        startDivider = findViewById(R.id.muz);
        singleIcon = findViewById(R.id.m2e);

        endIconContainer = findViewById(R.id.mxe);
        startTextButton = findViewById(R.id.z1p);
        endTextButton = findViewById(R.id.zf_);

        separatorLine = findViewById(R.id.view_separator_line);

        LiveTabBarStyleHelper styleHelper = new LiveTabBarStyleHelper(this);
        styleHelper.applyAttributeSet(attrs, 0, R.style.a1h);

        // The start list is built before updateStartLayout so the divider and tab anchor reflect
        // it; a null or empty list just hides the container.
        populateIcons(this.maxStartIcons, startIconContainer, startIcons);
        updateStartLayout();
        populateIcons(this.maxEndIcons, endIconContainer, endIcons);

        View barrier = findViewById(R.id.bjs);
        // When this view is a Barrier4, it is set to follow the divider, the start icon list and
        // the start text button; onMeasure connects the middle group to it, and the end barrier
        // below works the same way for the end side.
        if (barrier instanceof Barrier4) {
            int[] startRefIds = {R.id.muz, R.id.muy, R.id.z1p};
            ((Barrier4)barrier).setReferencedIds(startRefIds);
        }
        View barrier2 = findViewById(R.id.bjx);
        if (barrier2 instanceof Barrier4) {
            int[] endRefIds = {R.id.mxe, R.id.zf_};
            ((Barrier4) barrier2).setReferencedIds(endRefIds);
        }

        ViewTouchHelper.setAccessibilityHeading(titleView, true);
    }

    /**
     * Copies data into startIcons (null leaves it empty), rebuilds the start icons and tab
     * anchoring, then hides the start text button.
     */
    public void setStartList(List<? extends SheetIcon> data){
        if (startIcons == null) {
            startIcons = new ArrayList<>();
        }

        // The copy is taken before clear, so passing startIcons itself, as applyCircleIcons does,
        // keeps its items instead of emptying them.
        List<? extends SheetIcon> startSource = data == null ? null : new ArrayList<>(data);
        startIcons.clear();
        if (startSource != null) {
            startIcons.addAll(startSource);
        }

        // 如果已经实例化了，需要实时刷新
        if (startIconContainer != null) {
            populateIcons(this.maxStartIcons, startIconContainer, startIcons);
            updateStartLayout();
        }

        // 互斥设置，如果更新了左边list 那么左边的文字按钮需要隐藏
        ViewUtils5.setTextVisibility(startTextButton, View.GONE);
    }

    /**
     * Null hides the single icon; otherwise its image, tint and click are set and it is shown.
     * Both paths end in updateStartLayout, because the divider depends on this icon.
     */
    public void setSingleIcon(SheetIcon data) {
        if (data == null) {
            ViewUtils5.setIconVisibility(singleIcon, View.GONE);
        } else {
            // MenuItem2 entries go through setIconAttr and all others through setIcon, the same
            // split that populateIcons uses.
            if (data instanceof MenuItem2) {
                singleIcon.setIconAttr(data.iconRes);
            } else {
                singleIcon.setIcon(data.iconRes);
            }
            // Without hasTint a theme color is used, so tintColor is ignored unless hasTint is
            // set.
            if (data.hasTint)
                singleIcon.setIconTint(data.tintColor);
            else
                singleIcon.setIconTint(ThemeAttributeResolver.resolveColor(R.attr.fn6, getContext()));

            // A null listener skips binding, so a listener bound by an earlier call stays on the
            // icon.
            if (data.clickListener != null) ClickBinder2.bindClick(data.clickListener, singleIcon);
            ViewUtils5.setIconVisibility(singleIcon, View.VISIBLE);
        }
        updateStartLayout();
    }

    /**
     * data must be non-null; its text, color, click and enabled state are applied before the
     * button is shown.
     */
    public void setStartTextButton(ButtonSpec data){
        startTextButton.setText(data.text);
        applyButtonColor(startTextButton, data.style);
        ClickBinder2.bindClick(data.clickListener, startTextButton);
        setStartTextButtonEnable(data.enabled);

        // 互斥设置，如果更新了左边的button, 那么左边list要进行隐藏
        ViewUtils5.setContainerVisibility(View.GONE, startIconContainer);
        // Runs after the list is hidden, so the tabs re-anchor to the parent start and the divider
        // shows only if the single icon does.
        updateStartLayout();

        ViewUtils5.setTextVisibility(startTextButton, View.VISIBLE);
    }

    public void setStartTextButtonEnable(boolean isEnable) {
        startTextButton.setEnabled(isEnable);
    }

    /**
     * Mirrors setStartList for the end side, with no tab or divider update; setMaxEndIconCount and
     * applyCircleIcons also call it with endIcons to rebuild.
     */
    public void setEndList(List<? extends SheetIcon> data){
        if (endIcons == null) {
            endIcons = new ArrayList<>();
        }
        List<? extends SheetIcon> endSource = data == null ? null : new ArrayList<>(data);
        endIcons.clear();
        if (endSource != null) {
            endIcons.addAll(endSource);
        }

        // 如果已经实例化了，需要实时刷新
        if (endIconContainer != null) {
            // Uses the current maxEndIcons, so items past the cap stay in endIcons but get no
            // view.
            populateIcons(this.maxEndIcons, endIconContainer, endIcons);
        }

        // 互斥设置，如果更新了list，那么右边的文字按钮需要隐藏
        ViewUtils5.setTextVisibility(this.endTextButton, View.GONE);
    }

    public void setEndTextButton(ButtonSpec data){
        endTextButton.setText(data.text);
        applyButtonColor(endTextButton, data.style);
        ClickBinder2.bindClick(data.clickListener, endTextButton);
        setEndTextButtonEnable(data.enabled);

        // 互斥设置，列表的view需要隐藏
        ViewUtils5.setContainerVisibility(View.GONE, endIconContainer);

        ViewUtils5.setTextVisibility(endTextButton, View.VISIBLE);
    }

    public void setEndTextButtonEnable(boolean isEnable) {
        endTextButton.setEnabled(isEnable);
    }

    /**
     * Null or empty text is ignored, so the title cannot be cleared here. Otherwise the title
     * shows, a subtitle that already has text shows too, the tabs hide, pendingItems is dropped,
     * and layoutDirty requests a new width check.
     */
    public void setTitle(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;

        layoutDirty = true;
        titleView.setText(text);
        ViewUtils5.setTextVisibility(titleView, View.VISIBLE);
        if (!TextUtils.isEmpty(subtitleView.getText())) {
            ViewUtils5.setTextVisibility(subtitleView, View.VISIBLE);
        }

        int oldTabVisibility = tabs.getVisibility();
        tabs.setVisibility(View.GONE);
        AttachInfoRecomputeHelper.onVisibilityChanged(oldTabVisibility, View.GONE, tabs);
        pendingItems = null;
    }

    /**
     * Empty text is ignored. The subtitle becomes visible only if the title already has text;
     * otherwise setTitle shows it later. Like setTitle, it hides the tabs and clears pendingItems.
     */
    public void setSubtitle(CharSequence text){
        if (TextUtils.isEmpty(text)) return;

        titleView.applyStyle(R.style.a7_);
        subtitleView.setText(text);
        if (!TextUtils.isEmpty(titleView.getText())) {
            ViewUtils5.setTextVisibility(subtitleView, View.VISIBLE);
        }
        // Until applySubtitleLayout has run, only a small auto-size range is set; after that, the
        // full subtitle layout is re-applied to the new text.
        if (!subtitleApplied) {
            TextViewUtils6.setAutoSizeConfig(subtitleView,
                    10, 11, 1, 1);
        } else {
            applySubtitleLayout();
        }

        int oldTabVisibility = tabs.getVisibility();
        tabs.setVisibility(View.GONE);
        AttachInfoRecomputeHelper.onVisibilityChanged(oldTabVisibility, View.GONE, tabs);

        pendingItems = null;
    }

    /**
     * With empty subtitle text only paddings change. With text it adds 8 dp of top padding to the
     * middle group and the end icon list, re-ties the middle group to the parent with
     * compactStartMargin, and restyles the subtitle with auto-size up to 15. In both cases
     * subtitleApplied ends up true.
     */
    public final void applySubtitleLayout() {
        LinearLayout iconLayout = findViewById(R.id.mz8);
        iconLayout.setGravity(8388627);
        if (TextUtils.isEmpty(subtitleView.getText())) {
            iconLayout.setPadding(DpConverter2.dpToPx(4), this.getPaddingTop(), DpConverter2.dpToPx(4), this.getPaddingBottom());
            endIconContainer.setPadding(this.getPaddingLeft(), this.getPaddingTop(), DpConverter2.dpToPx(8), this.getPaddingBottom());
        } else {
            iconLayout.setPadding(DpConverter2.dpToPx(4), DpConverter2.dpToPx(8), DpConverter2.dpToPx(4), this.getPaddingBottom());
            endIconContainer.setPadding(this.getPaddingLeft(), DpConverter2.dpToPx(8), DpConverter2.dpToPx(8), this.getPaddingBottom());
            endIconContainer.setGravity(48);
            // 修改左区 constraint
            ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
            // The clone copies all current constraints, so only the middle group's connect and
            // clear differ when it is applied back.
            constraintSet.cloneFrom(this);
            constraintSet.connect(R.id.mz8, 3, 0, 3, this.compactStartMargin);
            constraintSet.clear(R.id.mz8, 4);
            constraintSet.applyTo(this);
            // 修改subTitle样式
            subtitleView.setTextSize(1, 15f);
            TextViewUtils6.setAutoSizeConfig(subtitleView, 10, 15, 1, 1);
            subtitleView.applyStyle(R.style.a78);
            subtitleView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.esf, getContext()));
            subtitleView.setText(subtitleView.getText());
        }

        subtitleApplied = true;
    }

    /**
     * PRIMARY gets one color resource; every other value, including null, gets the other.
     */
    public final void applyButtonColor(ScalableTextView2 view, ButtonStyle9 style) {
        if (style == ButtonStyle9.PRIMARY) {
            view.setTextColor(PermissionChecker8.getColor(R.color.a_i, getContext()));
        } else {
            view.setTextColor(PermissionChecker8.getColor(R.color.a_j, getContext()));
        }
    }

    /**
     * Counts outside 0 to 3 are ignored. A new count rebuilds the end list from endIcons; for
     * example, going from 2 to 3 with four icons shows three. The rebuild also hides the end text
     * button.
     */
    public void setMaxEndIconCount(int count) {
        if (count > 3 || count < 0) {
            return;
        }

        if (this.maxEndIcons != count) {
            this.maxEndIcons = count;
            setEndList(this.endIcons);
        }
    }

    public ViewGroup getEndIconViewGroup() {
        return endIconContainer;
    }

    /**
     * One flag drives both the tabs' horizontal fading edge and this bar's child and padding
     * clipping.
     */
    public void setFadingEdgeEnabled(boolean enabled) {
        // 设置tabLayout渐变色
        if (tabs != null) {
            tabs.setHorizontalFadingEdgeEnabled(enabled);
        }
        // 设置tabLayout之外的容器渐变色
        this.setClipChildren(enabled);
        this.setClipToPadding(enabled);
    }

    public void setSingleIconAlpha(float alpha) {
        ViewUtils5.setIconAlpha(this.singleIcon, alpha);
    }

    public void setSingleIconRotation(float r) {
        ViewUtils5.setIconRotation(this.singleIcon, r);
    }

    public void setSingleIconClickable(boolean enabled) {
        this.singleIcon.setClickable(enabled);
    }

    /**
     * With the start icon list visible, offset moves that list by offset × iconSize; otherwise it
     * moves the tabs' start margin.
     */
    public void setStartIconOffset(float offset) {
        if (this.startIconContainer.getVisibility() == View.VISIBLE) {
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) this.startIconContainer.getLayoutParams();
            // The cast truncates: offset 0.5 with iconSize 45 gives 22. The params are reassigned
            // only when this value changes.
            int curMargin = (int) (offset * this.iconSize);
            if (curMargin != lp.getMarginStart()) {
                lp.setMarginStart(curMargin);
                ViewUtils5.setContainerLayoutParams(this.startIconContainer, lp);
            }
        } else {
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) this.tabs.getLayoutParams();
            // For example, startIconMargin 16, iconSize 40, compactStartMargin 8 and offset 0.5
            // give 16 + 0.5 × 32 = 32; offset 0 keeps 16.
            int curMargin = (int) (this.startIconMargin + (offset * (this.iconSize - this.compactStartMargin)));
            if (curMargin != lp.getMarginStart()) {
                lp.setMarginStart(curMargin);
                ViewAttachTracker.beforeLayoutParamsChange(this.tabs);
                this.tabs.setLayoutParams(lp);
            }
        }
    }

    /**
     * Lists are rebuilt only when the flag changes and the container exists with items. The flag
     * is stored before any rebuild.
     */
    public final void applyCircleIcons(boolean circle) {
        if (this.circleIcons != circle) {
            this.circleIcons = circle;
            if (this.startIconContainer != null && !CollectionUtils6.isEmpty(startIcons)) {
                // setStartList copies before clearing, so passing startIcons back rebuilds the
                // same items in the new style.
                setStartList(startIcons);
            }
            if (this.endIconContainer != null && !CollectionUtils6.isEmpty(endIcons)) {
                setEndList(endIcons);
            }
        }
        this.circleIcons = circle;
    }

    /**
     * Measures once, may then rewrite the middle group's constraints and the tabs' visibility, and
     * measures a second time only if the constraints changed.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean needRemeasure = false;
        // The width check runs while layoutDirty is set, or on every pass when a host environment
        // exists and the setting returns false.
        if (layoutDirty || (StaticInstanceHolder.instance.hostEnvironment != null &&
                !LiveSheetFixTitleMarginSetting.INSTANCE.getValue())) {
            // titleLimit is the room on each side of the wider text; for example, width 400 and
            // title 200 give 100, so a side 120 wide pins the group to the barriers.
            int titleLimit = (getMeasuredWidth() - Math.max(titleView.getMeasuredWidth(), subtitleView.getMeasuredWidth())) / 2;
            // The start width compares the divider with the start text button; the end width
            // compares the end icon list with the end text button.
            int leftBtnWidth = Math.max(startDivider.getMeasuredWidth(), startTextButton.getMeasuredWidth());
            int rightBtnWidth = Math.max(endIconContainer.getMeasuredWidth(), endTextButton.getMeasuredWidth());

            boolean constrainToRefs = false;
            if (leftBtnWidth > titleLimit || rightBtnWidth > titleLimit) {
                constrainToRefs = true;
            }

            View iconGroup = findViewById(R.id.mz8);
            if (iconGroup != null && iconGroup.getLayoutParams() instanceof ConstraintLayoutParams) {
                ConstraintLayoutParams lp = (ConstraintLayoutParams) iconGroup.getLayoutParams();
                boolean needRelayout;
                if (constrainToRefs) {
                    // Constraints are rewritten only when they differ from the wanted anchoring.
                    needRelayout = lp.startToEnd != R.id.bjs || lp.endToStart != R.id.bjx;
                } else {
                    needRelayout = lp.startToStart != 0 || lp.endToEnd != 0;
                }

                if (needRelayout) {
                    ConstraintSetBuilder layoutParams = new ConstraintSetBuilder();
                    layoutParams.cloneFrom(this);
                    if (constrainToRefs) {
                        // The gap to the barriers is startIconMargin after the subtitle layout and
                        // compactStartMargin before it.
                        if (subtitleApplied) {
                            layoutParams.connect(R.id.mz8,
                                    6, R.id.bjs, 7, startIconMargin);
                            layoutParams.connect(R.id.mz8,
                                    7, R.id.bjx, 6, startIconMargin);
                        } else {
                            layoutParams.connect(R.id.mz8,
                                    6, R.id.bjs, 7, compactStartMargin);
                            layoutParams.connect(R.id.mz8,
                                    7, R.id.bjx, 6, compactStartMargin);
                        }

                    } else {
                        layoutParams.connect(R.id.mz8,
                                6, 0, 6, startIconMargin);
                        layoutParams.connect(R.id.mz8,
                                7, 0, 7, startIconMargin);
                    }

                    // layoutDirty clears only on an actual rewrite; if the constraints already
                    // matched, it stays true and the check repeats on the next pass.
                    layoutDirty = false;
                    layoutParams.applyTo(this);
                    needRemeasure = true;
                }
            }
        }

        // 显示Tab时，隐藏顶部的标题和文字按钮
        if (pendingItems != null) {
            ViewUtils5.setTextVisibility(titleView, View.GONE);
            ViewUtils5.setTextVisibility(subtitleView, View.GONE);

            ViewUtils5.setTextVisibility(startTextButton, View.GONE);
            ViewUtils5.setTextVisibility(endTextButton, View.GONE);

            // Runs on every measure while pendingItems is set, reporting the visibility change as
            // setTitle does and resetting the tab mode to DEFAULT_MODE.
            View newView = tabs;
            int oldViewVisibility = newView.getVisibility();
            newView.setVisibility(View.VISIBLE);
            AttachInfoRecomputeHelper.onVisibilityChanged(oldViewVisibility, View.VISIBLE, newView);
            tabs.setTabMode(DEFAULT_MODE);
        }

        // 约束改变后重新测量
        if (needRemeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The divider shows when the start icon list or the single icon is visible. The tabs then hang
     * off the parent start with startIconMargin when the list is GONE, or sit right after the
     * divider with no margin otherwise.
     */
    public final void updateStartLayout() {
        // 只要显示了图标列表或单个图标，分割线就要显示
        if (this.startIconContainer.getVisibility() == View.VISIBLE || this.singleIcon.getVisibility() == View.VISIBLE)
            ViewUtils5.setViewVisibility(View.VISIBLE, this.startDivider);
        else
            ViewUtils5.setViewVisibility(View.GONE, this.startDivider);

        ConstraintLayoutParams lp = (ConstraintLayoutParams) this.tabs.getLayoutParams();
        // Only GONE counts as hidden here; an INVISIBLE list still anchors the tabs after the
        // divider.
        if (this.startIconContainer.getVisibility() == View.GONE) {
            // Each branch sets one start anchor and resets the other to -1, so the tabs carry only
            // one.
            lp.startToStart = 0;
            lp.startToEnd = -1;
            lp.setMarginStart(this.startIconMargin);
        } else {
            lp.startToStart = -1;
            lp.startToEnd = R.id.muz;
            lp.setMarginStart(0);
        }
        ViewAttachTracker.beforeLayoutParamsChange(this.tabs);
        this.tabs.setLayoutParams(lp);
    }

    /**
     * A null or empty list only hides the container and leaves its old children. Otherwise the
     * container is cleared and refilled with up to maxShow cells, each a LiveIconView centred in a
     * square FrameLayout of iconSize; for example, five items with maxShow 2 give two cells.
     */
    public final void populateIcons(int maxShow, LinearLayout container, List<SheetIcon> iconList) {
        if (iconList == null || iconList.isEmpty()) {
            ViewUtils5.setContainerVisibility(View.GONE, container);
            return;
        }

        ViewUtils5.setContainerVisibility(View.VISIBLE, container);
        container.removeAllViews();
        for (int i = 0; i < iconList.size() && i < maxShow; i++) {
            SheetIcon data = (SheetIcon) ListProtector.get(iconList, i);

            LiveIconView icon;
            icon = new LiveIconView(this.getContext(), null);

            int size;
            if (circleIcons)
                size = getResources().getDimensionPixelSize(R.dimen.a5c);
            else
                size = getResources().getDimensionPixelSize(R.dimen.a5b);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            int i2 = android.view.Gravity.CENTER;
            lp.gravity = i2;
            ViewUtils5.setIconLayoutParams(icon, lp);

            if (data instanceof MenuItem2 ) {
                icon.setIconAttr(data.iconRes);
            } else {
                icon.setIcon(data.iconRes);
            }
            if (data.hasTint) icon.setIconTint(data.tintColor);
            else icon.setIconTint(ThemeAttributeResolver.resolveColor(R.attr.fn6, this.getContext()));

            // Circle icons get a themed background and draw the glyph at 0.625 of the view; plain
            // icons clear the background and appearance and use the full size.
            if (circleIcons) {
                icon.setIconBackgroundColor(ThemeAttributeResolver.resolveColor(R.attr.eqz, this.getContext()));
                icon.setIconBackgroundAppearance(R.style.j2);
                icon.setIconWidthRatio(0.625f);
                icon.setIconHeightRatio(0.625f);
            } else {
                icon.setIconBackgroundColor(0);
                icon.setIconBackgroundAppearance(0);
                icon.setIconWidthRatio(1f);
                icon.setIconHeightRatio(1f);
            }

            // 容器布局
            FrameLayout container1 = new FrameLayout(this.getContext());
            LinearLayout.LayoutParams container_lp =
                    new LinearLayout.LayoutParams(this.iconSize, this.iconSize);

            ViewUtils5.setWrapperLayoutParams(container1, container_lp);
            container1.addView(icon);

            // 点击事件
            if (data.clickListener != null) ClickBinder2.bindClick(data.clickListener,container1);

            if (data.accessibilityDelegate != null) AccessibilityBinder.bind
                    (container1, data.accessibilityDelegate);
            container.addView(container1);
        }
    }
}
