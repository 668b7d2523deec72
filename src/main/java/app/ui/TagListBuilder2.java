/*
 * Fills a LinearLayout with one row per tag taken from a string. Parts produced from the string
 * around the '#' separator are converted to strings and empty ones dropped; a null string yields
 * no rows. Each row is a horizontal layout with a 20dp box holding a 4dp dot, then a full-width
 * text view, both colored by attribute a0t.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public final class TagListBuilder2 {
    public static final TagListBuilder2 instance = new TagListBuilder2();

    // Adds one row (dot icon + text) for every non-blank "#"-separated tag.
    public static void populateTags(LinearLayout linearLayout, String str) {
        Context context = linearLayout.getContext();
        List parts;
        List tags;
        if (str != null && (parts = a0.LJJLI(str, new String[]{"#"}, 0, 6)) != null) {
            ArrayList<String> trimmedParts = new ArrayList<>(CollectionUtils2.sizeOrDefault(parts, 10));
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                trimmedParts.add(a0.LJJZZI((String) it.next()).toString());
            }
            tags = new ArrayList<String>();
            for (String part : trimmedParts) {
                // Empty parts are dropped here, so they produce no row.
                if (part.length() > 0) {
                    tags.add(part);
                }
            }
        } else {
            // A null string or a null parts list gives an empty tag list, so no rows are added.
            tags = EmptyList2.INSTANCE;
        }
        for (String tag : (List<String>) tags) {
            LinearLayout row = new LinearLayout(context);
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // Every row, including the first, gets a 16dp top margin, spacing tags from each other
            // and from whatever sits above them.
            layoutParams.setMargins(0, DimensionUtils2.toPx(DpConverter2.toDp(16)), 0, 0);
            ViewUtils5.applyLayoutParams(row, layoutParams);
            row.setOrientation(0);
            TuxIconView tuxIconView = new TuxIconView(context, null, R.attr.xb);
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(4));
            iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(4));
            iconDrawableBuilder.iconRes = R.raw.icon_ellipsis_single;
            iconDrawableBuilder.colorAttr = R.attr.a0t;
            tuxIconView.setTuxIcon(iconDrawableBuilder);
            ViewUtils5.applySizeParams(tuxIconView, new LinearLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(20))), DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(20)))));
            TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
            // A generated id gives each text view an id that does not clash with resource ids.
            tuxTextView.setId(View.generateViewId());
            ViewUtils5.applyMatchParams(tuxTextView, new LinearLayout.LayoutParams(-1, -2));
            tuxTextView.setText(tag);
            tuxTextView.setTextColorRes(R.attr.a0t);
            tuxTextView.setTuxFont(41);
            row.addView(tuxIconView);
            row.addView(tuxTextView);
            // Rows are appended after existing children, so calling again adds a second set rather
            // than replacing the first.
            linearLayout.addView(row);
        }
    }
}
