/*
 * Contract for a share card style that the card code queries for sizes, spacings and margins, and
 * that it asks to bind its icons, text views, badge and containers. The int and float methods turn
 * an input size, index, position or width into a layout value. The bind and layout methods receive
 * views to configure. Only the signatures are fixed here; each implementation decides the values.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

/**
 * Layout and sizing hooks for a share card style.
 */
public interface ShareCardStyle {
    boolean isEnabled();

    boolean isVisibleState();

    void layoutTextRow(int action, int index, int commentCount, int indicatorCount, int commentId, View trackInfo);

    IconLayoutParams createIconLayoutParams(int width, int height, int summary, int bindingAdapterPosition, int commentId, int indicatorCount);

    boolean isSelected();

    int getSpacing(int position);

    boolean isCompact();

    void attachToParent(ViewGroup parent);

    int getScaledSize(int size);

    int getAdjustedSize(int size);

    /**
     * Unlike the other size getters, this one takes only a boolean and returns an int.
     */
    int getBoundedSize(boolean incoming);

    int getPaddedSize(int size, boolean rtl);

    int getClampedSize(int size);

    int getIconSize();

    int getWidth();

    int getOffsetForWidth(int viewWidth);

    int getLeftMargin(int index);

    int getMaxSize();

    int getMarginEnd(int commentCount);

    int getContentWidth();

    int getTextSize();

    void bindIcon(View count, TuxIconView icon);

    void bindTitle(TuxTextView likeCount);

    void bindLabel(CheckableView check, TuxTextView label);

    void layoutAnchor(View trackInfo1, View adData, int action, int index, int commentCount, int indicatorCount, int commentId);

    void bindContainer(View location, ConstraintLayout constraintLayout, TuxIconView icon, TuxIconView replyButton, TuxTextView commentReplyLikeCount);

    void bindBadge(TuxIconView badge);

    /**
     * Takes nine floats and a flag and returns a TabletRightItemSize; the order of the values is
     * set by each implementation.
     */
    TabletRightItemSize createFloatLayout(float first, float second, float third, float fourth, float fifth, float sixth, float seventh, float eighth, float ninth, boolean flag);

    void bindLayout(RelativeLayout imageView);

    float getScaledFloat(float size);
    int getBaseHeight();

    int getBaseWidth();
}
