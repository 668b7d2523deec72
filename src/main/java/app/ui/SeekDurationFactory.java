/*
 * Builds in code a relative layout that shows two texts split by a slash, sitting above a hairline
 * anchor at the container's bottom, and returns it. Four children are created in order: the anchor
 * c47, the text f0m, the slash f0l and the text xqt. Each gets its id, rules and, for the texts, a
 * theme color and a font, and each is added only if it has no parent. RelativeLayout resolves
 * rules by sibling id at layout time, so f0m may refer to f0l before f0l is added.
 */
package app.ui;

import attrs.FontApplier;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.RelativeLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import text.model.TextValue;

public final class SeekDurationFactory implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        Resources resources = context.getResources();

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.video_seek_duration);
        ViewUtils5.setGroupVisibility(8, relativeLayout);

        {
            View view = new View(context);
            view.setId(R.id.c47);
            Class<RelativeLayout.LayoutParams> cls = RelativeLayout.LayoutParams.class;
            // Width -1 is MATCH_PARENT. The 0.1dp height converts to under one pixel on common
            // densities (0.3 at density 3), and the int cast truncates it to 0.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 0.1f, resources.getDisplayMetrics()));
            if (cls.isInstance(layoutParams2)) {
                // Rule 12 is ALIGN_PARENT_BOTTOM, and -1 is RelativeLayout.TRUE, so the anchor is
                // pinned to the bottom edge.
                layoutParams2.addRule(12, -1);
            }

            a.LIZ(view);
            if (view.getParent() == null) {
                relativeLayout.addView(view, layoutParams2);
            }

        }

        {
            TuxTextView tuxTextView = new TuxTextView(context);
            ((View) tuxTextView).setId(R.id.f0m);
            {

                int[] iArr = new int[1];
                iArr[0] = R.attr.e5;
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(iArr);
                tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
                obtainStyledAttributes.recycle();
            }
            // inflate params
            Class<RelativeLayout.LayoutParams> cls = RelativeLayout.LayoutParams.class;
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            if (cls.isInstance(layoutParams2)) {
                // Rule 2 is ABOVE, so f0m's bottom sits on the anchor c47, and the 62dp bottom
                // margin set next lifts it that much higher.
                layoutParams2.addRule(2, R.id.c47);
            }

            if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
                layoutParams2.bottomMargin = (int) TypedValue.applyDimension(1, 62.0f, resources.getDisplayMetrics());
            }

            Class<RelativeLayout.LayoutParams> cls3 = RelativeLayout.LayoutParams.class;
            if (cls3.isInstance(layoutParams2)) {
                // Rule 16 is START_OF, so f0m ends where the slash begins. RelativeLayout also
                // subtracts the slash's 20dp start margin, which leaves a 20dp gap.
                layoutParams2.addRule(16, R.id.f0l);
            }

            {
                new FontApplier();
                TextValue fontValue = new TextValue.SingleTextValue("H1_Semibold");
                FontApplier.apply("app:tux_font", fontValue, tuxTextView);

            }

            a.LIZ((View) tuxTextView);
            if (((View) tuxTextView).getParent() == null) {
                relativeLayout.addView((View) tuxTextView, layoutParams2);
            }

        }

        {
            TuxTextView tuxTextView = new TuxTextView(context);
            ((View) tuxTextView).setId(R.id.f0l);
            tuxTextView.setGravity(17);
            {

                int[] iArr = new int[1];
                iArr[0] = R.attr.e5;
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(iArr);
                tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
                obtainStyledAttributes.recycle();
            }
            tuxTextView.setText("/");
            // inflate params
            Class<RelativeLayout.LayoutParams> cls = RelativeLayout.LayoutParams.class;
            // The slash box is 6dp wide. Rule 14 (CENTER_HORIZONTAL) ignores margins, so in a
            // container 360dp wide the slash lands at 177dp to 183dp, f0m ends at 157dp and xqt
            // starts at 203dp.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()));
            if (cls.isInstance(layoutParams2)) {
                layoutParams2.addRule(14, -1);
            }

            if (RelativeLayout.LayoutParams.class.isInstance(layoutParams2)) {
                layoutParams2.addRule(6, R.id.f0m);
            }

            Class<RelativeLayout.LayoutParams> cls3 = RelativeLayout.LayoutParams.class;
            if (cls3.isInstance(layoutParams2)) {
                // Rules 6 and 8 (ALIGN_TOP, ALIGN_BOTTOM) tie the slash to both edges of f0m, so
                // it spans f0m's height instead of the 20dp given above. Its center gravity then
                // centers the slash against that text.
                layoutParams2.addRule(8, R.id.f0m);
            }

            Class<ViewGroup.MarginLayoutParams> cls5 = ViewGroup.MarginLayoutParams.class;
            if (cls5.isInstance(layoutParams2)) {
                layoutParams2.setMarginStart((int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()));
            }

            Class<ViewGroup.MarginLayoutParams> cls7 = ViewGroup.MarginLayoutParams.class;
            if (cls7.isInstance(layoutParams2)) {
                // These 20dp margins create both gaps, because the START_OF and END_OF rules of
                // the neighbours add the slash's margins.
                layoutParams2.setMarginEnd((int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()));
            }
            {
                new FontApplier();
                TextValue fontValue = new TextValue.SingleTextValue("H3_Semibold");
                FontApplier.apply("app:tux_font", fontValue, tuxTextView);

            }

            a.LIZ((View) tuxTextView);
            if (((View) tuxTextView).getParent() == null) {
                relativeLayout.addView((View) tuxTextView, layoutParams2);
            }

        }

        {
            TuxTextView tuxTextView = new TuxTextView(context);
            ((View) tuxTextView).setId(R.id.xqt);
            {

                int[] iArr = new int[1];
                // xqt takes its color from a different theme attribute than the other two texts.
                iArr[0] = R.attr.e7;
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(iArr);
                tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
                obtainStyledAttributes.recycle();
            }
            // inflate params
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            Class<RelativeLayout.LayoutParams> cls3 = RelativeLayout.LayoutParams.class;
            if (cls3.isInstance(layoutParams2)) {
                // Rule 17 is END_OF, which places xqt after the slash. Rule 6 aligns its top with
                // f0m while its bottom stays free, so texts of different heights stay top-aligned.
                layoutParams2.addRule(17, R.id.f0l);
            }

            Class<RelativeLayout.LayoutParams> cls5 = RelativeLayout.LayoutParams.class;
            if (cls5.isInstance(layoutParams2)) {
                layoutParams2.addRule(6, R.id.f0m);
            }

            {
                new FontApplier();
                TextValue fontValue = new TextValue.SingleTextValue("H1_Semibold");
                FontApplier.apply("app:tux_font", fontValue, tuxTextView);

            }

            a.LIZ((View) tuxTextView);
            if (((View) tuxTextView).getParent() == null) {
                relativeLayout.addView((View) tuxTextView, layoutParams2);
            }

        }

        a.LIZ(relativeLayout);
        return relativeLayout;
    }
}
