/*
 * Subtitle overlay made of a text line and an on/off icon, inflated from a layout. Whether the
 * whole view shows depends on three inputs kept in fields: subtitleEnabled, videoPlaying and the
 * caller's setSubtitleVisible request. Whether the text shows also depends on state and on the
 * text being non-empty. The click on the icon goes to a SubtitleClickListener, and a
 * SubtitleToggleListener set through setDelegate can react to toggles. State starts CLOSED and
 * text starts empty.
 */
package app.ui;

import Y.SubtitleClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubtitleView extends FrameLayout {
    /**
     * Toggle handler set from outside.
     */
    public SubtitleToggleListener delegate;
    /**
     * Either CLOSED or SHOW; setState rejects any other value.
     */
    public ItemHolder4 state;
    public boolean subtitleEnabled;
    public TuxTextView subtitleContent;
    public BinaryStateIconView subtitleControlIcon;
    public boolean videoPlaying;
    public CharSequence text;

    public SubtitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Drawable drawable;
        inflate(context, R.layout.search_subtitle_view, this);
        ViewUtils5.setClickListener(getSubtitleControlIconFromXml(), new SubtitleClickListener(this, 12));
        View subtitleContentFromXml = getSubtitleContentFromXml();
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.searchSubtitleBackground, context);
        // If the theme attribute does not resolve, the text gets no background at all rather than
        // a default one.
        if (color != null) {
            // Rounded rectangle with a 4 dp corner radius filled with the theme color.
            drawable = DrawableFactory2.roundedRect(DpConverter2.dpToPx(4), color.intValue());
        } else {
            drawable = null;
        }
        subtitleContentFromXml.setBackground(drawable);
        // Applies a 32 dp relative padding value to the subtitle text, looked up again by id
        // rather than through the cached getter.
        RtlUtils4.updatePaddingRelative(findViewById(R.id.subtitle_content), null, null, null, DimensionUtils2.boxed(DpConverter2.dpToPx(32)), false, 23);
        this.state = ItemHolder4.CLOSED;
        this.text = "";
    }

    public final SubtitleToggleListener getDelegate() {
        return this.delegate;
    }

    public final ItemHolder4 getState() {
        return this.state;
    }

    /**
     * Looks the view up by id on first use and caches it in subtitleContent; later calls return
     * the cached view.
     */
    public final TuxTextView getSubtitleContentFromXml() {
        TuxTextView tuxTextView;
        TuxTextView tuxTextView2 = this.subtitleContent;
        if (tuxTextView2 != null) {
            tuxTextView = tuxTextView2;
        } else {
            tuxTextView = (TuxTextView) findViewById(R.id.subtitle_content);
            this.subtitleContent = tuxTextView;
        }
        return tuxTextView;
    }

    /**
     * Same lazy lookup and caching as the text getter, for the control icon.
     */
    public final BinaryStateIconView getSubtitleControlIconFromXml() {
        BinaryStateIconView binaryStateIconView;
        BinaryStateIconView binaryStateIconView2 = this.subtitleControlIcon;
        if (binaryStateIconView2 != null) {
            binaryStateIconView = binaryStateIconView2;
        } else {
            binaryStateIconView = (BinaryStateIconView) findViewById(R.id.subtitle_control_icon);
            this.subtitleControlIcon = binaryStateIconView;
        }
        return (BinaryStateIconView) binaryStateIconView;
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final void setDelegate(SubtitleToggleListener subtitleToggleListener) {
        this.delegate = subtitleToggleListener;
    }

    /**
     * CLOSED turns the icon off and hides the text. SHOW turns the icon on, and when coming from
     * another state it clears the text. The new state is stored last, so setText still sees the
     * old state, and the text stays hidden until the next non-empty setText.
     */
    public final void setState(ItemHolder4 changeSubtitleState) {
        if (changeSubtitleState == ItemHolder4.CLOSED) {
            getSubtitleControlIconFromXml().setState(BinaryState.OFF, false);
            ViewVisibilityUtils.hide(getSubtitleContentFromXml());
        } else if (changeSubtitleState != ItemHolder4.SHOW) {
            throw new NoWhenBranchException();
        } else {
            getSubtitleControlIconFromXml().setState(BinaryState.ON, false);
            if (changeSubtitleState != this.state) {
                setText("");
            }
        }
        this.state = changeSubtitleState;
    }

    /**
     * Replaces the cached text view; later getter calls return this one instead of looking it up
     * again.
     */
    public final void setSubtitleContentFromXml(TuxTextView tuxTextView) {
        this.subtitleContent = tuxTextView;
    }

    public final void setSubtitleControlIconFromXml(BinaryStateIconView binaryStateIconView) {
        this.subtitleControlIcon = binaryStateIconView;
    }

    /**
     * Disabling hides the view at once, but enabling does not show it; showing needs a later
     * setSubtitleVisible(true).
     */
    public final void setSubtitleEnabled(boolean z) {
        this.subtitleEnabled = z;
        if (!z) {
            ViewVisibilityUtils.hide(this);
        }
    }

    /**
     * Shows the view only when the request is true and subtitles are enabled and video is playing;
     * any false input hides it. Example: with video paused, setSubtitleVisible(true) still hides
     * it.
     */
    public final void setSubtitleVisible(boolean z) {
        if (z && this.subtitleEnabled && this.videoPlaying) {
            ViewVisibilityUtils.show(this);
        } else {
            ViewVisibilityUtils.hide(this);
        }
    }

    /**
     * Null, empty text or a CLOSED state sets the text view to GONE (8); otherwise it becomes
     * VISIBLE (0) with the new text. The value is stored even when hidden, so with state CLOSED,
     * setText("hi") hides the text yet getText returns "hi".
     */
    public final void setText(CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0 || this.state == ItemHolder4.CLOSED) {
            ViewUtils5.setVisibility(getSubtitleContentFromXml(), 8);
        } else {
            ViewUtils5.setVisibility(getSubtitleContentFromXml(), 0);
            getSubtitleContentFromXml().setText(charSequence);
        }
        this.text = charSequence;
    }

    /**
     * Only a change from paused to playing clears old text, so a repeat call with true keeps it.
     * Stopping hides the whole view, while starting does not show it.
     */
    public final void setVideoPlaying(boolean z) {
        if (z && !this.videoPlaying) {
            setText("");
        }
        this.videoPlaying = z;
        if (!z) {
            ViewVisibilityUtils.hide(this);
        }
    }
}
