/*
 * Text tab in a grouped tab indicator that shows either one of its group's items or the group's
 * name. setSelectIndex compares the pair's first value with this view's groupIndex. On a match the
 * view is selected and shows the item at the pair's second index in tabData.items; otherwise it is
 * deselected and shows tabData.group. A null pair is treated like a non-matching one. Missing data
 * at any step gives empty text rather than null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorItemData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;

public final class TabIndicatorTextView extends TuxTextView {
    /**
     * Compared with IndexPair.first to decide whether this tab is the selected group; no setter
     * for it is declared here.
     */
    public int groupIndex;
    public TabIndicatorItemData tabData;

    public TabIndicatorTextView(Context context) {
        super(context, null, 0);
        setBackgroundResource(R.drawable.b24);
        setTuxFont(92);
        setTextColor(ContextExtKt.getThemeColor(R.attr.e5, context));
        // Horizontal padding of 6 is converted by DpConverter2 and then DimensionUtils2 and
        // applied on both sides, with no vertical padding. Gravity 17 centres the text.
        setPadding(DimensionUtils2.toPixel(DpConverter2.toPx(6)), 0, DimensionUtils2.toPixel(DpConverter2.toPx(6)), 0);
        setGravity(17);
    }

    private final void setIsSelected(boolean z) {
        setSelected(z);
    }

    public final int getSelfGroupIndex() {
        return groupIndex;
    }

    public final void setSelectIndex(IndexPair selectData) {
        Unit unit;
        String str;
        if (selectData == null) {
            unit = null;
        } else {
            int i = selectData.first;
            if (i == groupIndex) {
                setIsSelected(true);
                TabIndicatorItemData tabIndicatorItemData = tabData;
                if (tabIndicatorItemData == null) {
                    str = null;
                } else {
                    List<String> list = tabIndicatorItemData.items;
                    // ListUtils17.getItem looks up the entry at selectData.second. For example,
                    // items ["S","M"] and the pair (2,1) on group 2 show "M".
                    str = list == null ? null : (String) ListUtils17.getItem(selectData.second, list);
                }
                if (str == null) {
                    str = "";
                }
                setText(str);
            } else {
                setIsSelected(false);
                TabIndicatorItemData tabIndicatorItemData2 = tabData;
                if (tabIndicatorItemData2 == null) {
                    str = null;
                } else {
                    str = tabIndicatorItemData2.group;
                }
                if (str == null) {
                    str = "";
                }
                setText(str);
            }
            unit = Unit.INSTANCE;
        }
        // unit is null only when selectData was null. That case falls back to the deselected group
        // label.
        if (unit == null) {
            setIsSelected(false);
            TabIndicatorItemData tabIndicatorItemData3 = tabData;
            if (tabIndicatorItemData3 == null) {
                str = null;
            } else {
                str = tabIndicatorItemData3.group;
            }
            if (str == null) {
                str = "";
            }
            setText(str);
        }
    }
}
