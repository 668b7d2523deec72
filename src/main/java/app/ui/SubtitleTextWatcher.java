/*
 * Writes each edit of a subtitle field back into the caption item's entry at the row's bound
 * position, then tells the view model a caption was edited.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditData;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditItem;

import java.util.List;

public final class SubtitleTextWatcher implements TextWatcher {
    public final int position;
    public final SubtitleAdapter adapter;
    public final CaptionItemHolder holder;
    public final CreatorCaptionEditItem item;

    public SubtitleTextWatcher(CreatorCaptionEditItem item, int position, CaptionItemHolder holder, SubtitleAdapter adapter) {
        this.item = item;
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The position was fixed at bind time, so the write goes to whatever entry now sits at
        // that index. A null list or null entry skips the write.
        List subtitles = item.getTransSubtitleItem();
        if (subtitles != null) {
            CreatorCaptionEditData subtitle = (CreatorCaptionEditData) ListProtector.get(subtitles, position);
            if (subtitle != null) {
                subtitle.setText(ApiCallHooks.getEditTextText(holder.textView,
                        new ApiCallInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOm6Zp7a0yCxoGMK+Gc17indfW/FOXw2uAU8eXbItoX+94DuXi8=",
                        null)).toString());
            }
        }
        // Called after every change, even when no entry could be updated.
        adapter.viewModel.onCaptionEdited();
    }
}
