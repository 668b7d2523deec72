/*
 * Five-argument function reference bound to StoryArchiveTooltip under the name
 * showStoryArchiveViewTooltip. invoke builds and shows the tooltip itself: it anchors at the two
 * given ints, shows below the anchor for 3000 ms with small dp offsets, and attaches a click
 * listener built from the context and the two strings.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowStoryArchiveTooltipAction extends FunctionReferenceImpl implements Function5 {
        public ShowStoryArchiveTooltipAction(StoryArchiveTooltip storyArchiveTooltip) {
            super(5, storyArchiveTooltip, StoryArchiveTooltip.class, "showStoryArchiveViewTooltip", "showStoryArchiveViewTooltip(Landroid/content/Context;IILjava/lang/String;Ljava/lang/String;)V", 0);
        }

        @Override
        public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3, final Object p4) {
            final Context context = (Context) p0;
            // The ints are unboxed through Number, so any boxed numeric type works; a null or
            // non-numeric argument throws.
            final int intValue = ((Number) p1).intValue();
            final int intValue2 = ((Number) p2).intValue();
            final String s = (String) p3;
            final String s2 = (String) p4;
            TooltipBuilder tooltipBuilder = new TooltipBuilder(context);
            tooltipBuilder.setText(R.string.iit);
            tooltipBuilder.setAnchor(intValue, intValue2);
            PopupParams popupParams = tooltipBuilder.params;
            // The duration and position are written straight into the builder's params object
            // after setText and setAnchor.
            popupParams.durationMillis = 3000L;
            popupParams.position = PopupPosition.BOTTOM;
            // Offsets are given in dp and rounded to whole pixels: 8 dp vertical and 4 dp
            // horizontal.
            tooltipBuilder.params.verticalOffset = DimensionUtils.roundToInt(DpConverter.dpToPx(8));
            tooltipBuilder.params.horizontalOffset = DimensionUtils.roundToInt(DpConverter.dpToPx(4));
            // The context and both strings are captured by the click listener, so they stay alive
            // while the tooltip is shown.
            tooltipBuilder.setClickListener(true, new StoryArchiveViewClickListener(context, s, s2));
            tooltipBuilder.build().show();
            return Unit.INSTANCE;
        }
    }
