/*
 * Binds one editable row per entry of the view model's subtitle list and keeps a highlighted row,
 * a focused row and edit write-back in step. onAttachedToRecyclerView stores the list, so
 * highlightPosition, stopWaveAnimation and releaseFocus can look rows up by position.
 * SubtitleFocusListener writes focusedView and focusedPosition when a field gains focus, and
 * SubtitleTextWatcher copies typed text back into the subtitle entry. selectedPosition decides
 * each row's text color both at bind time and in highlightPosition, canEdit decides whether fields
 * are enabled, and pendingFocusRequest is consumed by the first empty row attached to the window.
 */
package app.ui;

import Y.ACListenerS148S0100000_30;
import Y.ACListenerS59S0201000_30;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditData;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditItem;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CaptionItemModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SubtitleAdapter extends RecyclerAdapter {
    public final CreatorCaptionEditViewModel viewModel;
    public final CaptionItemListener listener;

    /**
     * Holds the most recently inflated row view and is replaced on every onCreateViewHolder call.
     */
    public View itemLayout;
    /**
     * Set in onAttachedToRecyclerView and null before that; each lookup below checks for null.
     */
    public RecyclerView recyclerView;

    public View focusedView;
    /**
     * Set by SubtitleFocusListener when a field gains focus; -1 until then.
     */
    public int focusedPosition;

    /**
     * Row drawn in the highlight color; -1 means none. It is set by highlightPosition.
     */
    public int selectedPosition;
    /**
     * Read only at bind time, so a change affects rows only when they are bound again.
     */
    public boolean canEdit;
    /**
     * When true, the next empty row attached to the window is focused and clicked, and then the
     * flag clears.
     */
    public boolean pendingFocusRequest;

    public SubtitleAdapter(CreatorCaptionEditViewModel viewModel, CaptionItemListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
        selectedPosition = -1;
        focusedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        // Zero rows when there is no caption item or it has no subtitle list.
        CreatorCaptionEditItem captionEditItem = this.viewModel.captionItem;
        if (captionEditItem != null) {
            List<CreatorCaptionEditData> transcriptSubtitle = captionEditItem.getTransSubtitleItem();
            if (transcriptSubtitle != null) {
                return transcriptSubtitle.size();
            }
        }
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CaptionItemHolder contentHolder = (CaptionItemHolder) holder;
        CreatorCaptionEditData subtitleData;
        Aweme audioMainPlayItem;
        CreatorCaptionEditItem captionEditItem = this.viewModel.captionItem;
        // Without a caption item, the holder is left as created, with no text or listeners.
        if ((captionEditItem != null)) {
            boolean isSelectedItem = this.selectedPosition == position;
            if (isSelectedItem) {
                contentHolder.textView.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.bc));
            } else {
                contentHolder.textView.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.bg));
            }

            ViewUtils.setTextInputType(contentHolder.textView, 0);

            contentHolder.textView.setTypeface(null, Typeface.BOLD);

            CaptionInputWatcher inputWatcher = new CaptionInputWatcher();
            contentHolder.textView.addTextChangedListener(inputWatcher);

            String languageCode = null;
            audioMainPlayItem = (Aweme) this.viewModel.getAwemeLiveData().getValue();
            if ((audioMainPlayItem != null)) {
                CaptionItemModel captionModel = AwemeUtils.getCaptionModel(audioMainPlayItem);
                if (captionModel != null) {
                    languageCode = captionModel.getLanguageCode();
                }
            }
            SettingsManager settings = SettingsManager.getInstance();
            // Per-language limit from the cec_max_num_lines setting map, applied below as a
            // LengthFilter character limit. With {"en": 80} and language "en", fields accept 80
            // characters; a null map or entry falls back to 105.
            Map captionEditLimitMap = (Map) settings.getValue("cec_max_num_lines", HashMap.class, null);
            Number limitsObj;
            if (captionEditLimitMap != null) {
                limitsObj = (Number) captionEditLimitMap.get(languageCode);
            } else {
                limitsObj = null;
            }
            if ((limitsObj == null)) {
                limitsObj = 105;
            }
            int maxLength = limitsObj.intValue();
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            contentHolder.textView.setFilters(filters);

            TextView dialogEditBox = contentHolder.textView;

            List transcriptSubtitle = captionEditItem.getTransSubtitleItem();
            String dialogText = null;
            if (transcriptSubtitle != null) {
                subtitleData = (CreatorCaptionEditData) ListProtector.get(transcriptSubtitle, position);
            } else {
                subtitleData = null;
            }
            if (subtitleData != null) {
                dialogText = subtitleData.getText();
            }
            // The text is set before this bind's SubtitleTextWatcher is added below, so filling
            // the field does not trigger that watcher's write-back.
            dialogEditBox.setText(dialogText != null ? dialogText : "");

            TextWatcher switchWatcher = new SubtitleTextWatcher(captionEditItem, position, contentHolder, this);
            contentHolder.textView.addTextChangedListener(switchWatcher);

            // Marks the holder as not recyclable, so RecyclerView keeps it instead of reusing it
            // for another position.
            contentHolder.setIsRecyclable(false);

            WaveAnimationView waveformAnim = contentHolder.waveView;
            waveformAnim.setAnimation("creation_audio_wave_anim_tux_lottie.json");
            waveformAnim.setRepeatCount(ValueAnimator.INFINITE);

            ACListenerS59S0201000_30 acListener = new ACListenerS59S0201000_30(position, contentHolder, this, 1);
            ViewUtils.setClickListenerSafe(contentHolder.textView, acListener);

            // Fields are clickable and enabled only when canEdit is set, and the icon shows only
            // when they are not.
            contentHolder.textView.setClickable(this.canEdit);
            contentHolder.textView.setEnabled(this.canEdit);

            int iconVisibility = this.canEdit ? 8 : 0;
            ViewUtils.setViewVisibility(iconVisibility, contentHolder.iconView);

            ACListenerS148S0100000_30 touchInterceptor = new ACListenerS148S0100000_30(this, 61);
            ViewUtils.setOnTouchListenerSafe(touchInterceptor, contentHolder.iconView);
            boolean isCurrentSelected = position == this.selectedPosition;
            int textColor;
            if (isCurrentSelected) {
                textColor = R.color.bc;
            } else {
                textColor = R.color.bg;
            }
            contentHolder.textView.setTextColor(AppContextHolder.getAppContext().getResources().getColor(textColor));

            // Every bind starts the row idle: the wave is paused and hidden, and the tools are
            // hidden.
            contentHolder.waveView.pauseAnimation();
            ViewUtils.setAnimationVisibility(8, contentHolder.waveView);
            ViewUtils.setExtraVisibility(8, contentHolder.toolsView);

            // These listeners capture position at bind time, so they act on that index until the
            // row is bound again.
            SubtitleFocusListener focusListener = new SubtitleFocusListener(position, contentHolder, this);
            contentHolder.textView.setOnFocusChangeListener(focusListener);

            ACListenerS59S0201000_30 longListener = new ACListenerS59S0201000_30(position, contentHolder, this, 2);
            ViewUtils.setOnLongClickListenerSafe(contentHolder.toolsView, longListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = ViewUtils.from(container.getContext());
        View inflatedView = ViewUtils.inflate(inflater, R.layout.b69, container, false);
        this.itemLayout = inflatedView;
        View itemView = this.itemLayout;
        CaptionItemHolder captionHolder = new CaptionItemHolder(itemView);
        try {
            View cellView = captionHolder.itemView;
            // Tags the row with whatever ViewTagHelper finds for the container; any failure is
            // ignored and the tag is skipped.
            if (cellView != null) {
                cellView.setTag(R.id.ec2,
                        ViewTagHelper.find(container));
            }
        } catch (Throwable t) {
        }

        captionHolder.itemView.setTag(R.id.xrv, container.hashCode());

        try {
            // Adding a view that already has a parent makes ViewGroup throw. Unless the
            // catch_onCreateViewHolder_crash setting is false, this case is reported and the view
            // is detached first.
            if (captionHolder.itemView.getParent() != null) {
                boolean shouldWarn = true;
                try {
                    SettingsManager settings = SettingsManager.getInstance();
                    // If reading the setting fails, the default of true stays, so the view is
                    // still detached.
                    shouldWarn = settings.getBooleanValue(
                            "catch_onCreateViewHolder_crash",
                            true);
                } catch (Exception ignored) {
                }
                if (shouldWarn) {
                    StringBuffer msg = new StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(CaptionItemHolder.class.getName())
                            .append(" parent ")
                            .append(container.getClass().getName())
                            .append(" viewType ")
                            .append(viewType);
                    CrashLogger.reportError(msg.toString());
                    ViewGroup itemParent = (ViewGroup) captionHolder.itemView.getParent();
                    if (itemParent != null) {
                        ViewUtils.removeFromParent(captionHolder.itemView, itemParent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures in this check are reported to both reporters and do not stop the holder
            // from being returned.
            ExceptionReporter.report(e);
            ErrorReporter.report(e);
        }

        // Records the class of the last created holder for crash context.
        CrashContext.holderClassName = CaptionItemHolder.class.getName();
        return captionHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        CaptionItemHolder captionHolder = (CaptionItemHolder) holder;
        super.onViewAttachedToWindow(captionHolder);
        if (this.pendingFocusRequest) {
            Editable editableText = ApiCallHooks.getEditTextText(captionHolder.textView,
                    new ApiCallInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOm6Zp7a0yCxoGMK+Gc17indfW/FOXw2uAU8eXbItoX+94DuXi8=", null));
            // Only an empty field takes the pending focus, so rows that already have text leave
            // the request waiting for a later row.
            if (editableText.toString().length() == 0) {
                captionHolder.textView.requestFocus();
                captionHolder.textView.callOnClick();
                this.pendingFocusRequest = false;
            }
        }
    }

    public final void highlightPosition(int position) {
        // -1 and the already selected row are ignored, which also skips the reset loop below.
        if (position == -1) return;
        if (position == selectedPosition) return;

        selectedPosition = position;

        IntRangeIterator iterator = RangeUtils.range(0, getItemCount()).iterator();

        // Each laid-out row is reset to the default color with its wave and tools hidden. Rows
        // that aren't laid out get the right color from selectedPosition when they are bound.
        while (iterator.hasNext) {
            int index = iterator.nextInt();
            if (recyclerView == null) continue;
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
            if (holder == null) continue;
            CaptionItemHolder captionHolder = (CaptionItemHolder) holder;
            TextView dialogEditBox = captionHolder.textView;
            int defaultColor = AppContextHolder.getAppContext().getResources().getColor(R.color.bg);
            dialogEditBox.setTextColor(defaultColor);
            captionHolder.waveView.pauseAnimation();
            ViewUtils.setAnimationVisibility(8, captionHolder.waveView);
            ViewUtils.setExtraVisibility(8, captionHolder.toolsView);
        }
        CaptionItemHolder contentHolder;
        if (recyclerView == null) {
            contentHolder = null;
        } else {
            contentHolder = (CaptionItemHolder) recyclerView.findViewHolderForAdapterPosition(position);
        }

        // Moving from row 2 to row 4 thus leaves only row 4 in the highlight color.
        if (contentHolder != null) {
            int activeColor = AppContextHolder.getAppContext().getResources().getColor(R.color.bc);
            contentHolder.textView.setTextColor(activeColor);
        }
    }

    /**
     * Stops the wave on the focused row and brings its tools back. It acts only when the wave is
     * visible (0 is View.VISIBLE), unlike releaseFocus, which hides the tools.
     */
    public final void stopWaveAnimation() {
        CaptionItemHolder contentHolder;
        if (recyclerView == null) {
            contentHolder = null;
        } else {
            contentHolder = (CaptionItemHolder) recyclerView.findViewHolderForAdapterPosition(this.focusedPosition);
        }

        if ((contentHolder != null)) {
            if (contentHolder.waveView.getVisibility() == 0) {
                contentHolder.waveView.pauseAnimation();
                ViewUtils.setAnimationVisibility(8, contentHolder.waveView);
                ViewUtils.setExtraVisibility(0, contentHolder.toolsView);
            }
        }
    }

    /**
     * Hides the keyboard and clears focus on the last focused field; clearing focus also runs
     * SubtitleFocusListener's lost-focus branch for that field.
     */
    public final void releaseFocus() {
        if ((this.focusedView != null)) {
            KeyboardUtils.hideKeyboard(this.focusedView);
            this.focusedView.clearFocus();
        }
        if ((this.recyclerView != null)) {
            // The row at focusedPosition, if laid out, has its wave stopped and hidden and its
            // tools hidden.
            CaptionItemHolder contentHolder = (CaptionItemHolder) recyclerView.findViewHolderForAdapterPosition(this.focusedPosition);
            if ((contentHolder != null)) {
                contentHolder.waveView.pauseAnimation();
                ViewUtils.setAnimationVisibility(8, contentHolder.waveView);
                ViewUtils.setExtraVisibility(8, contentHolder.toolsView);
            }
        }
    }
}
