/*
 * Input presenter for the subscription sub-space editor dialog that acts only on send. It takes
 * the text and mentioned users from the fragment's SpaceCommentAtState and hands them to the
 * detail callback, as a reply when a comment item is set or as a comment on the post when only a
 * post is set, then closes the editor. The other hooks have empty bodies, apart from the unboxing
 * in setSendEnabled.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.AtWithIndex;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.model.InputAttrs;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubSpaceEditorDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class SubSpaceEditorCallback implements InputPresenter{
    public final SubSpaceEditorDialogFragment fragment;
    public final SpaceCommentItem commentItem;
    public final SpacePost post;

    @Override
    public final void onCommentSent(String str, String str2, boolean z, int i, EmoteTextData emoteTextData, SendParams sendParams, SendCallback sendCallback) {
        // str is only a gate; the sent text is read from the fragment's source, and a null str
        // skips even closing the editor.
        if (str != null) {
            SubSpaceEditorDialogFragment subSpaceEditorDialogFragment = this.fragment;
            SpaceCommentItem spaceCommentItem = this.commentItem;
            SpacePost spacePost = this.post;
            SpaceCommentAtState source = subSpaceEditorDialogFragment.getSource();
            // Defaults to an empty string when the source or its text is missing.
            String str3 = "";
            if (source != null && source.text != null) {
                str3 = source.text;
            }
            String str4 = str3;
            // The source is fetched again for the mentions; when absent, a new empty list is used.
            SpaceCommentAtState source2 = subSpaceEditorDialogFragment.getSource();
            List list;
            if (source2 == null || source2.atUsers == null) {
                list = new ArrayList();
            } else {
                list = source2.atUsers;
            }
            List<AtWithIndex> list2 = list;
            // The comment item is checked first; with neither item nor post, nothing is submitted
            // but the editor still closes.
            if (spaceCommentItem != null) {
                SubSpaceDetailCallback subSpaceDetailCallback = subSpaceEditorDialogFragment.detailCallback;
                // Without a detailCallback on the fragment the submission is dropped.
                if (subSpaceDetailCallback != null) {
                    subSpaceDetailCallback.replyTo(spaceCommentItem, str4, list2);
                }
            } else if (spacePost != null) {
                SubSpaceDetailCallback subSpaceDetailCallback2 = subSpaceEditorDialogFragment.detailCallback;
                if (subSpaceDetailCallback2 != null) {
                    subSpaceDetailCallback2.submitComment(str4, list2, spacePost);
                }
            }
            // Closes the editor after routing, whether or not a callback ran.
            subSpaceEditorDialogFragment.dismissEditor();
        }
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onEmojiPanelOpen() {
    }

    @Override
    public final void onEmoteSelected(PublicMessage publicMessage, Boolean bool) {
    }

    @Override
    public final void onInputClose() {
    }

    @Override
    public final void onInputOpen() {
    }

    @Override
    public final void onMentionAdded(String str, SendParams sendParams) {
    }

    @Override
    public final void onPanelClose() {
    }

    @Override
    public final void setSendEnabled(Boolean bool) {
        // Only unboxes the flag; nothing else reacts to send enabling here.
        bool.booleanValue();
    }

    @Override
    public final void applyInputAttrs(InputAttrs inputAttrs) {
    }

    /**
     * commentItem and post may be null; onCommentSent chooses reply or post comment from which is
     * present.
     */
    public SubSpaceEditorCallback(SubSpaceEditorDialogFragment subSpaceEditorDialogFragment, SpaceCommentItem spaceCommentItem, SpacePost spacePost) {
        this.fragment = subSpaceEditorDialogFragment;
        this.commentItem = spaceCommentItem;
        this.post = spacePost;
    }
}
