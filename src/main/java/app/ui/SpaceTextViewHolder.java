/*
 * View holder for a member row that shows a formatted user name and an 18 dp avatar; bind does its
 * work only for MemberItem2 items and returns early for any other item.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SpaceTextViewHolder extends SpaceCommentBaseHolder {

    public final View field;
    public final TextView nameText;
    public final AvatarView6 avatar;

    public SpaceTextViewHolder(View view) {
        super(view);
        this.field = view;
        this.nameText = (TextView) view.findViewById(R.id.nl3);
        this.avatar = (AvatarView6) view.findViewById(R.id.b9_);
    }

    @Override
    public final void bind(PollListItem item, ExtraParamMarker extra) {
        if (!(item instanceof MemberItem2) || (MemberItem2) item == null) {
            return;
        }

        // When the formatter returns null the TextView keeps whatever text it already had.
        String name = UserNameFormatter.format(((MemberItem2) item).user);
        if (name != null) {
            this.nameText.setText(name);
        }

        AvatarView6 avatarView = this.avatar;
        // 18 dp is converted by DpConverter2, then DimensionUtils2 turns it into the pixel size
        // passed to loadAvatar with the user and avatar view.
        int dp = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(18));
        AvatarImageBinderCopy.loadAvatar(dp, ((MemberItem2) item).user, avatarView);
    }
}
