/*
 * Board item view showing one text line. initContentView finds and configures the text view and
 * wires the width, resize and click callbacks. initFontSelectView fills in the text, applies
 * alignment and fresh layout params, then loads the first style font. onContentSizeUpdated stores
 * how far the text view extends past the content view on each side as the config margins.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.model.BoardItemContent;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class SingleTextBoardItem extends BoardItemView {
    public BoardTextView textView;

    @Override
    public void initContentView() {
        DecorationState decorationState = MSeiPlayStates.current();
        getConfig().nativeRender = decorationState != null && decorationState.nativeRenderEnabled;
        View contentView = getContentView();
        this.textView = contentView != null ? (BoardTextView) contentView.findViewById(R.id.j6a) : null;
        BoardTextView boardTextView = this.textView;
        if (boardTextView != null) {
            // The width callback reports the board's width, and the resize callback posts a size
            // update for the board.
            BoardTextView.configure(boardTextView, getViewModel().getTextSettings(), new SingleTextWidthLambda(this), false, new SingleTextResizeLambda(this), 4);
        }
        BoardTextView boardTextView2 = this.textView;
        if (boardTextView2 != null) {
            ViewUtils5.setClickListener(boardTextView2, new SingleTextClickListener(this));
        }
    }

    @Override
    public void onContentSizeUpdated() {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        View view = this.textView;
        if (view == null) {
            return;
        }
        // Margins are signed; with the content at x=100 and width 200, and the text at x=90 and
        // width 230, marginLeft is 10 and marginRight is 20.
        getConfig().marginLeft = contentView.getX() - view.getX();
        getConfig().marginRight = (view.getX() + view.getWidth()) - (contentView.getX() + contentView.getWidth());
    }

    @Override
    public void initFontSelectView() {
        String content;
        TextView textView = this.textView;
        if (textView != null) {
            String str = "";
            // Customized text wins; otherwise the first entry's content is used, or "" when there
            // are no entries or no content.
            if (getViewModel().fullyCustomizedText.length() > 0) {
                str = getViewModel().fullyCustomizedText;
            } else {
                Pair firstContent = (Pair) ListUtils17.firstOrNull(getViewModel().contents);
                if (firstContent != null) {
                    BoardItemContent second = (BoardItemContent) firstContent.getSecond();
                    if (second != null && (content = second.content) != null) {
                        str = content;
                    } else {
                        str = "";
                    }
                }
            }
            textView.setText(str);
        }
        BoardTextView boardTextView = this.textView;
        if (boardTextView != null) {
            boardTextView.setCurrentAlignment(getViewModel().style.alignment);
        }
        BoardTextView boardTextView2 = this.textView;
        if (boardTextView2 != null) {
            // The new params' layout gravity copies the view's gravity as it stands after the
            // alignment call.
            int gravity = boardTextView2.getGravity();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = gravity;
            ViewAttachTracker.prepareLayout(boardTextView2);
            boardTextView2.setLayoutParams(layoutParams);
        }
        // Only the first style font loads; with no fonts or no loader, this step is skipped.
        String firstFont = (String) ListUtils17.firstOrNull(getViewModel().style.fonts);
        if (firstFont != null) {
            FontController fontController = getViewModel().fontLoader;
            if (fontController != null) {
                fontController.loadFont(getFontSelectView(), firstFont, new FontAndStyleApplyAction(this));
            }
        }
    }

    @Override
    public int getBoardItemType() {
        return getViewModel().boardItemType;
    }

    public SingleTextBoardItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g1n;
    }
}
