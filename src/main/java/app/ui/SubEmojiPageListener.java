/*
 * Passes each selected page position to SubEmojiInputDialogFragment.selectPage; scroll state
 * changes get no handling in this class.
 */
package app.ui;

import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;

/** SubEmojiInputDialogFragment 的翻页监听 */
public final class SubEmojiPageListener extends NoopPageChangeListener {
    public final SubEmojiInputDialogFragment fragment;

    public SubEmojiPageListener(SubEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.selectPage(position);
    }
}
