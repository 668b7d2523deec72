/*
 * Builds a hidden FrameLayout with id R.id.k4z that is full width and wraps its content in height.
 * It sets the frame's margins from a StoryInteractInfoLayoutConfig, adds it to the given parent
 * and returns it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.story.feed.immersive.component.post.StoryImmersiveInteractInfoAreaComponent;
import com.ss.android.ugc.tiktok.lite.R;

public final class StoryInteractInfoAreaFactory {
    public static final View createInteractInfoArea(
            StoryImmersiveInteractInfoAreaComponent config,
            StoryInteractInfoLayoutConfig container,
            ViewGroup viewList) {

        Context context = viewList.getContext();
        AbilityRegistry.getScope(config);


        FrameLayout frameLayout1 = new FrameLayout(context);
        FrameLayout frameLayout2 = frameLayout1;

        FrameLayout frameLayout3 = frameLayout2;
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, giving full width
        // and content height.
        LayoutParamsHelper.applyLayoutParams(
                new ViewGroup.MarginLayoutParams(-1, -2),
                frameLayout3);

        FrameLayout frameLayout = frameLayout3;
        frameLayout.setId(R.id.k4z);
        // 8 is View.GONE, so the area takes no space until something makes it visible.
        LayoutParamsHelper.setVisibility(8, frameLayout);

        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // Margins are applied only if the params on the view are margin params; otherwise the
        // frame is added with no margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams2 != null) {
                viewList.getContext();
                // The config holds dp values, for example start 12 and end 66 for layoutKind 3, or
                // end 12 when bit 2 is clear. Each value is converted through DpConverter2 and
                // DimensionUtils2 before it is set.
                int i = DimensionUtils2.px(DpConverter2.dp(container.marginStart));
                int i2 = DimensionUtils2.px(DpConverter2.dp(container.marginEnd));
                int i3 = DimensionUtils2.px(DpConverter2.dp(container.marginTop));
                int dp4 = DimensionUtils2.px(DpConverter2.dp(container.marginBottom));
                marginLayoutParams2.setMarginStart(i);
                marginLayoutParams2.topMargin = i3;
                marginLayoutParams2.setMarginEnd(i2);
                marginLayoutParams2.bottomMargin = dp4;
            }
        }

        // The frame is attached to the parent before it is returned, so the caller gets a view
        // that is already in the hierarchy.
        viewList.addView((View) frameLayout);
        return frameLayout;
    }

}
