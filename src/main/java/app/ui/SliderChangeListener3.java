/*
 * Seek bar listener for an EmojiSliderOwnerB poll, with the voting user fixed at construction.
 * Starting a drag logs an interact_with_sticker slide event from the owner's SliderOwner data,
 * binds the user, posts an EventParams11, sets the pop-up emoji thumb and starts the animator.
 * Progress changes made by the user drive the animator. Releasing disables the bar, sends the vote
 * to the SliderOwner's PollListener3, records it on the owner's struct and animates to the vote
 * percentage.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public final class SliderChangeListener3 implements SeekBar.OnSeekBarChangeListener {
    public final EmojiSliderOwnerB owner;
    public final User user;

    public SliderChangeListener3(EmojiSliderOwnerB owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == null) {
            return;
        }
        // Programmatic progress updates are skipped; only drags reach the animator.
        if (fromUser) {
            ((PollAnimator) this.owner.animatorHolder.getValue()).updateProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        SliderOwner sliderOwner;
        if (seekBar == null) {
            return;
        }
        // Event fields come from the SliderOwner, not from EmojiSliderOwnerB itself.
        sliderOwner = this.owner.getSliderOwner();
        ParamsBuilder builder = new ParamsBuilder();
        builder.putInt(AwemeTypeChecker2.isStoryAweme(sliderOwner.aweme) ? 1 : 0, "is_story");
        Aweme eventAweme = sliderOwner.aweme;
        Bitmap bitmap = null;
        builder.putSanitized("group_id", eventAweme != null ? eventAweme.getAid() : null);
        Aweme authorAweme = sliderOwner.aweme;
        User author;
        String authorId;
        // author_id is null when the Aweme or its author is missing.
        if (authorAweme != null && (author = authorAweme.getAuthor()) != null) {
            authorId = author.getUid();
        } else {
            authorId = null;
        }
        builder.putSanitized("author_id", authorId);
        builder.putSanitized("sticker_type", StickerTypeHelper.getStickerType(sliderOwner.aweme));
        builder.putSanitized("action_type", "slide");
        EventTracker43.trackEventAll("interact_with_sticker", builder.params);
        this.owner.bindUser(this.user);
        EventBus2.post(new EventParams11(true, false, EventDataDefaults.INSTANCE));
        EmojiSliderOwnerB sliderView = this.owner;
        PollItemView pollItemView = sliderView.pollItemView;
        // With no poll item view the bitmap stays null, and setImageBitmap(null) then clears the
        // pop-up image.
        if (pollItemView != null) {
            String emojiContent = sliderView.struct.getEmojiSliderStickerStruct().getEmojiContent();
            int thumbSize = DpConverter2.dpToPx(86);
            int size = DimensionUtils2.resolveSize(thumbSize);
            bitmap = pollItemView.createThumb(size, emojiContent);
        }
        ImageView imageView = this.owner.seekBarPopUpEmoji;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        ((PollAnimator) this.owner.animatorHolder.getValue()).startAnimation();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        // Disabled at once, so no further drag can change the vote just cast.
        seekBar.setEnabled(false);
        SliderOwner sliderOwner2 = this.owner.getSliderOwner();
        int progress = seekBar.getProgress();
        PollListener3 emojiViewModel = (PollListener3) sliderOwner2.emojiViewModel.getValue();
        Aweme aweme = sliderOwner2.aweme;
        // A missing Aweme or id is reported as an empty string.
        String aid = "";
        if (aweme != null) {
            String id = aweme.getAid();
            if (id != null) {
                aid = id;
            }
        }
        // The vote is reported with the SliderOwner's struct content, while the vote value below
        // is stored on this owner's struct.
        emojiViewModel.onVoteResult(progress, aid, sliderOwner2.struct.getEmojiSliderStickerStruct().getEmojiContent());
        this.owner.struct.getEmojiSliderStickerStruct().setVoteVal(seekBar.getProgress());
        this.owner.thumbnailHolder.getValue();
        Long answerCount = this.owner.struct.getEmojiSliderStickerStruct().getAnswerCount();
        Long sliderVotes = this.owner.struct.getEmojiSliderStickerStruct().getVoteAverage();
        int progress2 = seekBar.getProgress();
        // The animator target comes from the answer count, the vote average and the release
        // progress.
        int votePercent = VoteAverageCalculator.calculate(answerCount, sliderVotes, progress2);
        ((PollAnimator) this.owner.animatorHolder.getValue()).animateTo(votePercent);
    }
}
