/*
 * Shows one spec group as a horizontal row: a title with the selected value, an optional
 * size-guide area, and a RecyclerView of items fed by ItemAdapter3. bindSpecData stores the
 * group's SkuValueItem list and index, finds the selected entry, fills the title views, builds one
 * display model per entry and submits them with a SelectionScrollTask. The adapter's callbacks
 * onItemClick and onItemBind look items up in that same stored list and forward them, with the
 * group index, to the SpecClickListener. Child views are found by id on first use and cached in
 * fields.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;
import com.ss.android.ugc.aweme.ecommerce.core.utils.ScrollTopLinearLayoutManager;
import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuExpandableFlowLayoutManager;
import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuGridLayoutManager;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.sizeguide.DefaultSizeGuideStyle;
import app.sizeguide.SizeGuideStyle;

import app.ecommerce.clicks.ClickHandler2;

/**
 * Implements SkuSpecCallback; bindSpecData registers this instance as adapter.specCallback at its
 * end.
 */
public final class SpecSelectorLayout extends ConstraintLayout implements SkuSpecCallback {
    public RecyclerView specList;
    public TuxTextView specNameFullText;
    public TuxTextView specNameTextFromXml;
    public TuxTextView specNameDot;
    public TuxTextView specNameTextValue;
    public ContentViewGroup specNameTextLayout;
    public TuxTextView salePropInfoFromXml;
    public FrameLayout flSizeGuideContainer;
    public View divideLine;
    /**
     * Null until bindSpecData runs. getDataSize treats null as size 0, and onItemClick and
     * onItemBind then pass a null item.
     */
    public List<SkuValueItem> dataList;
    public String propText;
    public String titleText;
    /**
     * Index of the entry flagged selected in dataList, or -1 when none is; bindSpecData resets it
     * on every bind.
     */
    public int selectedPosition;
    public int initialSelection;
    public ItemAdapter3 adapter;
    public SpecClickListener clickListener;
    public SliderProgressView scrollBar;
    /**
     * Group index passed to bindSpecData, -1 before the first bind; it is forwarded to
     * SpecClickListener with each click and bind event.
     */
    public int groupPosition;
    public final SizeGuideStyle style;

    /**
     * Read and written by SelectionScrollTask, which skips its scroll work when this already
     * equals its target. It starts at -2 so that neither a real index nor the -1 for no selection
     * matches on the first bind.
     */
    public int lastScrollPosition;
    public int pendingIndex;
    public int pendingCount;
    public int pendingFlag;

    private int getDataSize() {
        List<SkuValueItem> list = dataList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Always removes index 0, because the remaining decorations shift down after each removal. The
     * loop ends when none are left or the list view cannot be found.
     */
    public final void removeAllItemDecorations() {
        while (true) {
            RecyclerView specListFromXml = getSpecListFromXml();
            if (specListFromXml == null || specListFromXml.getItemDecorationCount() <= 0) {
                break;
            }
            RecyclerView specListFromXml2 = getSpecListFromXml();
            if (specListFromXml2 != null) {
                specListFromXml2.removeItemDecorationAt(0);
            }
        }
    }

    /**
     * Looks the item up in dataList by position, giving null when dataList is unset. Nothing
     * happens without a click listener.
     */
    @Override
    public final void onItemClick(int position, Object item) {
        SpecClickListener specClickListener = clickListener;
        if (specClickListener != null) {
            List<SkuValueItem> list = dataList;
            specClickListener.onSpecItemSelected(groupPosition, position,
                    list != null ? (SkuValueItem) ListUtils17.getOrNull(position, list) : null);
        }
    }

    /**
     * Passes a new DefaultSizeGuideStyle, so the style field is never null for layouts built
     * through this constructor.
     */
    public SpecSelectorLayout(Context context, ECBaseFragment fragment) {
        this(context, fragment, new DefaultSizeGuideStyle());
    }

    /**
     * Same lookup as onItemClick, but it also hands over the bound row's itemView.
     */
    @Override
    public final void onItemBind(int position, RecyclerView.ViewHolder holder) {
        SpecClickListener specClickListener = clickListener;
        if (specClickListener != null) {
            List<SkuValueItem> list = dataList;
            specClickListener.onSpecItemBound(holder.itemView, groupPosition, position,
                    list != null ? (SkuValueItem) ListUtils17.getOrNull(position, list) : null);
        }
    }

    /**
     * The style field keeps the argument as given, possibly null, while the adapter gets a
     * DefaultSizeGuideStyle in that case. bindSpecData then skips applyStyle because the field is
     * null.
     */
    public SpecSelectorLayout(Context context, Fragment fragment, SizeGuideStyle style) {
        super(context);
        this.style = style;

        this.selectedPosition = -1;
        this.lastScrollPosition = -2;
        this.groupPosition = -1;
        this.propText = "";
        this.titleText = "";
        this.initialSelection = -1;
        this.adapter = new ItemAdapter3(fragment, style == null
                ? new DefaultSizeGuideStyle()
                : style);
        this.adapter.setShowFooter(false);
        Map<Integer, Integer> map = LayoutTypeMap.layoutTypes;
        // Inflating with attach set to true adds the layout's children to this view. The id
        // lookups below depend on that; before this call they would get null.
        PdpViewInflater.inflate(context, R.layout.azj, this, true);
        this.getSpecListFromXml().setAdapter(this.adapter);
        // Without an item animator, changes from submitted lists appear without RecyclerView's
        // default animations.
        this.getSpecListFromXml().setItemAnimator(null);
        RecyclerView specListFromXml = this.getSpecListFromXml();
        ScrollTopLinearLayoutManager manager = new ScrollTopLinearLayoutManager(context);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving a single scrolling row.
        manager.setOrientation(0);
        specListFromXml.setLayoutManager(manager);
        this.getSpecListFromXml().addOnScrollListener(new MultiScrollListener3(this, 25));
        ViewUtils5.setVisibility(8, this.getSpecScrollBarFromXml());
        this.getSpecListFromXml().addOnLayoutChangeListener(new LayoutChangeListener22(this, 4));
        // Caps the title at half the screen width, so 1080 px gives 540. A non-positive result
        // leaves the view's max width unchanged.
        int i = (int) (ScreenUtils6.getScreenWidth() * 0.5);
        if (i > 0) {
            getSpecNameTextFromXml().setMaxWidth(i);
        }

    }

    /**
     * Each FromXml getter finds its view by id on first call and caches it in the matching field.
     * A null result leads to a fresh lookup on the next call.
     */
    public RecyclerView getSpecListFromXml() {
        RecyclerView RecyclerView = this.specList;
        if (RecyclerView == null) {
            RecyclerView = this.findViewById(R.id.v6h);
            this.specList = RecyclerView;
        }
        return RecyclerView;
    }

    /**
     * Each setter replaces the cached view; passing null makes the next getter call search by id
     * again.
     */
    public void setSpecListFromXml(RecyclerView value) {
        this.specList = value;
    }

    public TuxTextView getSpecNameFullTextFromXml() {
        TuxTextView TuxTextView = this.specNameFullText;
        if (TuxTextView == null) {
            TuxTextView = this.findViewById(R.id.v6k);
            this.specNameFullText = TuxTextView;
        }
        return TuxTextView;
    }

    public void setSpecNameFullTextFromXml(TuxTextView value) {
        this.specNameFullText = value;
    }

    public TuxTextView getSpecNameTextFromXml() {
        TuxTextView TuxTextView = this.specNameTextFromXml;
        if (TuxTextView == null) {
            TuxTextView = this.findViewById(R.id.v6l);
            this.specNameTextFromXml = TuxTextView;
        }
        return TuxTextView;
    }

    public void setSpecNameTextFromXml(TuxTextView value) {
        this.specNameTextFromXml = value;
    }

    public TuxTextView getSpecNameDotFromXml() {
        TuxTextView TuxTextView = this.specNameDot;
        if (TuxTextView == null) {
            TuxTextView = this.findViewById(R.id.v6j);
            this.specNameDot = TuxTextView;
        }
        return TuxTextView;
    }

    public void setSpecNameDotFromXml(TuxTextView value) {
        this.specNameDot = value;
    }

    public TuxTextView getSpecNameTextValueFromXml() {
        TuxTextView TuxTextView = this.specNameTextValue;
        if (TuxTextView == null) {
            TuxTextView = this.findViewById(R.id.v6n);
            this.specNameTextValue = TuxTextView;
        }
        return TuxTextView;
    }

    public void setSpecNameTextValueFromXml(TuxTextView value) {
        this.specNameTextValue = value;
    }

    public ContentViewGroup getSpecNameTextLayoutFromXml() {
        ContentViewGroup ContentViewGroup = this.specNameTextLayout;
        if (ContentViewGroup == null) {
            ContentViewGroup = this.findViewById(R.id.v6m);
            this.specNameTextLayout = ContentViewGroup;
        }
        return ContentViewGroup;
    }

    public void setSpecNameTextLayoutFromXml(ContentViewGroup value) {
        this.specNameTextLayout = value;
    }

    public TuxTextView getSalePropInfoFromXml() {
        TuxTextView TuxTextView = this.salePropInfoFromXml;
        if (TuxTextView == null) {
            TuxTextView = this.findViewById(R.id.t_6);
            this.salePropInfoFromXml = TuxTextView;
        }
        return TuxTextView;
    }

    public void setSalePropInfoFromXml(TuxTextView value) {
        this.salePropInfoFromXml = value;
    }

    public final FrameLayout getFlSizeGuideContainerFromXml() {
        FrameLayout FrameLayout = this.flSizeGuideContainer;
        if (FrameLayout == null) {
            FrameLayout = this.findViewById(R.id.huz);
            this.flSizeGuideContainer = FrameLayout;
        }
        return FrameLayout;
    }

    public final void setFlSizeGuideContainerFromXml(FrameLayout value) {
        this.flSizeGuideContainer = value;
    }

    public View getDivideLineViewFromXml() {
        View View = this.divideLine;
        if (View == null) {
            View = this.findViewById(R.id.fm6);
            this.divideLine = View;
        }
        return View;
    }

    public void setDivideLineViewFromXml(View value) {
        this.divideLine = value;
    }

    public SliderProgressView getSpecScrollBarFromXml() {
        SliderProgressView SliderProgressView = this.scrollBar;
        if (SliderProgressView == null) {
            SliderProgressView = this.findViewById(R.id.v6o);
            this.scrollBar = SliderProgressView;
        }
        return SliderProgressView;
    }

    public void setSpecScrollBarFromXml(SliderProgressView value) {
        this.scrollBar = value;
    }

    /**
     * Null unless the list currently uses a SkuGridLayoutManager.
     */
    public final SkuGridLayoutManager getLayoutManager() {
        if (this.getSpecListFromXml().getLayoutManager() instanceof SkuGridLayoutManager) {
            return (SkuGridLayoutManager)this.getSpecListFromXml().getLayoutManager();
        }
        return null;
    }

    public final SizeGuideStyle getStyle() {
        return this.style;
    }

    /**
     * True only when the current manager is a SkuGridLayoutManager whose allItemsFit is false; any
     * other manager yields false.
     */
    public boolean getNeedScrollBar() {
        RecyclerView.LayoutManager layoutManager = this.getSpecListFromXml().getLayoutManager();
        boolean allItemsFit = true;
        if (layoutManager instanceof SkuGridLayoutManager) {
            SkuGridLayoutManager it = (SkuGridLayoutManager)layoutManager;
            if (it != null) {
                allItemsFit = it.allItemsFit;
            } else {
                allItemsFit = true;
            }
        }
        return !allItemsFit;
    }

    public final ItemAdapter3 getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ItemAdapter3 value) {
        this.adapter = value;
    }

    public final void setClickListener(SpecClickListener value) {
        this.clickListener = value;
    }

    /**
     * The viewAll flag of a SkuExpandableFlowLayoutManager, or null for any other manager.
     */
    public final Boolean getViewAllFromLayoutManager() {
        Boolean viewAll = null;
        RecyclerView.LayoutManager layoutManager = this.getSpecListFromXml().getLayoutManager();
        if (layoutManager instanceof SkuExpandableFlowLayoutManager) {
            SkuExpandableFlowLayoutManager it = (SkuExpandableFlowLayoutManager)layoutManager;
            if (it != null) {
                viewAll = it.viewAll;
            } else {
                viewAll = null;
            }
        }
        return viewAll;
    }

    /**
     * For margin params, the end margin is written into the existing params object. For other
     * params nothing is changed and null is passed on to ViewUtils5.setLayoutParams.
     */
    public final void setTextLayoutMargin(int value) {
        ViewGroup.LayoutParams layoutParams = this.getSpecNameTextLayoutFromXml().getLayoutParams();
        ViewGroup.MarginLayoutParams margin = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams it = (ViewGroup.MarginLayoutParams)layoutParams;
            if (it != null) {
                it.setMarginEnd(value);
            }
            margin = it;
        }
        ViewUtils5.setLayoutParams(this.getSpecNameTextLayoutFromXml(), margin);
    }

    /**
     * Progress is the offset divided by range minus extent: offset 200, extent 600 and range 1000
     * give 0.5. Only lists with a GridLayoutManager update. The whole step is skipped when
     * getNeedScrollBar is false, and that check reads this layout's own list, not the argument.
     */
    public final void updateScrollBar(RecyclerView recyclerView) {
        if (!getNeedScrollBar()) {
            return;
        }
        float progress = 0.0F;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager it = (GridLayoutManager)layoutManager;
            if (it != null) {
                int hscrollOffset = recyclerView.computeHorizontalScrollOffset();
                int hscrollExtent = recyclerView.computeHorizontalScrollExtent();
                int hscrollRange = recyclerView.computeHorizontalScrollRange();
                if (hscrollRange > 0) {
                    progress = (float)hscrollOffset / (hscrollRange - hscrollExtent);
                }
                this.getSpecScrollBarFromXml().setProgress(progress);
            }
        }
    }

    public final void setLayoutManager(RecyclerView.LayoutManager value) {
        this.getSpecListFromXml().setLayoutManager(value);
    }

    /**
     * Moves the row so the selected item travels toward the middle of the visible range. The
     * list's manager must be a LinearLayoutManager, or the cast fails.
     */
    public final void scrollToSelected() {
        LinearLayoutManager layoutManager = (LinearLayoutManager)this.getSpecListFromXml().getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Proceeds only when the data size exceeds last minus first visible position, a child is
        // laid out and an item is selected. With no children, the visible positions would be
        // RecyclerView.NO_POSITION.
        if (this.getDataSize() > Math.abs(firstVisible - lastVisible) && this.getSpecListFromXml().getChildCount() > 0 && this.selectedPosition != -1) {
            // Despite its name, this is the middle visible position: first 0 and last 4 give 2.
            int dataSize = (firstVisible + lastVisible) / 2;
            // The index gap plus half an item, times the first child's width. Selected 6, middle 2
            // and width 100 px give (4 + 0.5) * 100 = 450 px; only the first child's width is
            // used.
            int distance = (int)((Math.abs(this.selectedPosition - dataSize) + 0.5) * this.getSpecListFromXml().getChildAt(0).getWidth());
            // Horizontal scroll direction is mirrored in right-to-left layouts
            int direction = RtlUtils4.isRtl(this.getContext()) ? -1 : 1;
            if (this.selectedPosition != dataSize) {
                // Scrolls only if the list can still move toward the selected item: forward in
                // layout direction when it lies past the middle, backward when it lies before.
                // Nothing happens when it is already the middle.
                if (this.selectedPosition > dataSize ? this.getSpecListFromXml().canScrollHorizontally(direction) : true) {
                    if (this.selectedPosition < dataSize) {
                        if (!this.getSpecListFromXml().canScrollHorizontally(-direction)) {
                            return;
                        }
                    }
                    RecyclerView recyclerView = this.getSpecListFromXml();
                    int sign = this.selectedPosition > dataSize ? direction : -direction;
                    recyclerView.smoothScrollBy(distance * sign, 0);
                }
            }
        }
    }

    /**
     * Does nothing with the reported position.
     */
    @Override
    public final void onVisible(int position) {
    }

    /**
     * Rebinds the whole row for one group. selectedPosition must be found first, because both the
     * title and the item models read it; adapter.specCallback is assigned last.
     * shouldScrollToSelected reaches SelectionScrollTask as its smooth flag.
     */
    public final void bindSpecData(String title, List<SkuValueItem> dataList, int groupPosition, SizeGuide sizeGuide, String highlightText, boolean shouldScrollToSelected, View fallbackView, Function0<? extends View> sizeGuideBuilder) {
        this.dataList = dataList;
        this.groupPosition = groupPosition;
        this.selectedPosition = -1;
        // Label shown when no entry is selected; the selected entry's name replaces it.
        String selectedLabel = this.getContext().getString(R.string.u_z);
        this.titleText = highlightText;
        // index starts at -1 and is bumped before use, so the first entry is 0. If several entries
        // are flagged selected, the last one wins.
        int index = -1;
        if (dataList != null) {
            for (SkuValueItem element : dataList) {
                index += 1;
                SkuValueItem item = element;
                if (item.selected) {
                    this.selectedPosition = index;
                    selectedLabel = item.name;
                }
            }
        }
        // Default state: the split title layout is shown and the full text hidden. 0 is the value
        // of View.VISIBLE.
        ViewVisibility4.setVisibility(0, this.getSpecNameTextLayoutFromXml());
        ViewVisibility4.setVisibility(0, this.getSpecNameTextFromXml());
        ViewVisibility4.setVisibility(0, this.getSpecNameDotFromXml());
        ViewVisibility4.setVisibility(0, this.getSpecNameTextValueFromXml());
        ViewVisibilityUtils3.hideView(this.getSpecNameFullTextFromXml());
        this.getSpecNameTextFromXml().setText(title);
        this.getSpecNameTextValueFromXml().setText(selectedLabel);
        // When any value carries a description, show the combined full text instead of the split layout
        if (!(dataList == null || dataList.isEmpty())) {
            for (SkuValueItem entry : dataList) {
                SkuValueItem tagged = entry;
                SalePropTag salePropTag = tagged.tag;
                SalePropTag salePropTag2;
                String descriptionTextPlain;
                if (salePropTag != null) {
                    salePropTag2 = salePropTag;
                } else {
                    salePropTag2 = null;
                }
                if (salePropTag2 != null) {
                    descriptionTextPlain = salePropTag2.descriptionTextPlain;
                } else {
                    descriptionTextPlain = null;
                }
                CharSequence charSequence = descriptionTextPlain;
                // The first entry with a non-empty description switches the title to one combined
                // text, and the loop stops so the text is built once. The description shown is the
                // selected entry's, taken only when selectedPosition lies inside the list. It may
                // be null even though another entry triggered the switch.
                if (!(charSequence == null || charSequence.length() == 0)) {
                    TextView nameView = this.getSpecNameTextFromXml();
                    TextView dotView = this.getSpecNameDotFromXml();
                    TextView valueView = this.getSpecNameTextValueFromXml();
                    int size = dataList.size();
                    int selectedPosition = this.selectedPosition;
                    String selectedDescription;
                    SalePropTag salePropTag3;
                    if (selectedPosition >= 0 && selectedPosition < size
                            && (salePropTag3 = ListProtector.get(dataList, selectedPosition).tag) != null) {
                        selectedDescription = salePropTag3.descriptionTextPlain;
                    } else {
                        selectedDescription = null;
                    }
                    int color1 = nameView.getCurrentTextColor();
                    int color2 = dotView.getCurrentTextColor();
                    int color4 = valueView.getCurrentTextColor();
                    Integer color5 = ThemeAttrResolver2.resolveColor(R.attr.a0u, this.getContext());
                    // A null resolved theme color becomes 0.
                    int color3 = color5 != null ? color5.intValue() : 0;
                    CharSequence spannableString = SpanTextBuilder.build(title, color1, 42, ":", color2, selectedLabel, color4, selectedDescription, color3, 61, 41);
                    TextView textView = this.getSpecNameFullTextFromXml();
                    textView.setText(spannableString);
                    ViewVisibility4.setVisibility(0, textView);
                    ViewVisibilityUtils3.hideView(this.getSpecNameTextLayoutFromXml());
                    break;
                }
            }
        }
        View view;
        // The builder runs before sizeGuide is checked, so it runs even when sizeGuide is null.
        // Its view is then dropped and the fallback branch is tried.
        if (sizeGuideBuilder != null && (view = sizeGuideBuilder.invoke()) != null && sizeGuide != null) {
            ViewVisibility4.setVisibility(0, this.getFlSizeGuideContainerFromXml());
            // Clears earlier children so a rebind shows only the new view.
            if (this.getFlSizeGuideContainerFromXml().getChildCount() > 0) {
                ViewUtils5.removeAllViews(this.getFlSizeGuideContainerFromXml());
            }
            this.getFlSizeGuideContainerFromXml().addView(view);
            SpecClickListener specClickListener = this.clickListener;
            if (specClickListener != null) {
                specClickListener.onSizeGuideViewAttached(this.getFlSizeGuideContainerFromXml());
            }
            // The click handler is built with this bind's sizeGuide.
            ViewUtils5.setClickListener(new ClickHandler2(this, sizeGuide, 119), this.getFlSizeGuideContainerFromXml());
        } else if (fallbackView != null) {
            FrameLayout frameLayout = this.getFlSizeGuideContainerFromXml();
            if (frameLayout != null) {
                ViewVisibility4.setVisibility(0, frameLayout);
                if (frameLayout.getChildCount() > 0) {
                    ViewUtils5.removeAllViews(frameLayout);
                }
                frameLayout.addView(fallbackView);
            }
        } else {
            // Neither a size-guide view nor a fallback view, so the container is hidden.
            ViewVisibilityUtils3.hideView(this.getFlSizeGuideContainerFromXml());
        }
        ViewVisibilityUtils3.hideView(this.getSalePropInfoFromXml());
        // Snapshot of the selected index, used for the item flags and the scroll task.
        int index1 = this.selectedPosition;
        if (this.dataList != null) {
            List<SkuValueItem> list = this.dataList;
            ArrayList<SpecItem> collection = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
            int index3 = 0;
            for (SkuValueItem next : list) {
                SpecItem optionalVO;
                ViewMoreType more = next.viewMoreType;
                // Entries whose view-more type is not NOT_EXPANDABLE become ExpandableSpecVO. They
                // carry the image ratio or null, and no selected flag.
                if (more != ViewMoreType.NOT_EXPANDABLE) {
                    String text = next.name;
                    SpecSize size;
                    // blockLayout takes precedence over isLarge(); entries with neither flag are
                    // SMALL.
                    if (next.blockLayout) {
                        size = SpecSize.BLOCK;
                    } else if (next.isLarge()) {
                        size = SpecSize.LARGE;
                    } else {
                        size = SpecSize.SMALL;
                    }
                    Image image = next.image;
                    Float value;
                    if (image != null) {
                        value = Float.valueOf(image.getRadio());
                    } else {
                        value = null;
                    }
                    optionalVO = new ExpandableSpecVO(text, more, size, value, next.subtitle != null || next.hasSubtitle);
                } else {
                    Image image;
                    // A block-layout entry with an image gives a vertical image item, any other
                    // image gives ImageSpecItem, and no image gives TextOnlySpecItem.
                    if (next.blockLayout && (image = next.image) != null) {
                        // Only the model at index1 is flagged, so with selectedPosition 2 only the
                        // third entry gets true.
                        boolean flag = index3 == index1;
                        optionalVO = new ImageVerticalSpecItem(image, next.subtitle, next.labels, flag, next.tag, Boolean.FALSE, next.name);
                    } else {
                        Image image2 = next.image;
                        if (image2 != null) {
                            boolean flag2 = index3 == index1;
                            optionalVO = new ImageSpecItem(image2, next.name, next.subtitle, next.labels, flag2, next.tag);
                        } else {
                            boolean flag3 = index3 == index1;
                            optionalVO = new TextOnlySpecItem(next.name, next.subtitle, next.labels, flag3, next.tag, next.displayStyle, next.displayExtra);
                        }
                    }
                }
                // Style is applied only while SkuExperimentFlags.isSkcUnified is set and the style
                // field is non-null.
                if (SkuExperimentFlags.isSkcUnified) {
                    SizeGuideStyle currentStyle = this.style;
                    if (currentStyle != null) {
                        optionalVO.applyStyle(currentStyle);
                    }
                }
                collection.add(optionalVO);
                // Counts every entry, expandable ones too, so index3 always equals the dataList
                // index compared with index1.
                index3++;
            }
            // Reached only with a non-null list; with a null dataList, this method does not touch
            // the adapter's items.
            AdapterDataUtils.submitList(this.adapter, collection, new SelectionScrollTask(index1, this, shouldScrollToSelected));
        }
        // Assigned on every bind, even when dataList is null.
        this.adapter.specCallback = this;
    }
}
