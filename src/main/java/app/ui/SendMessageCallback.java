/*
 * Callback for a send that, on either success or error, first releases the attached
 * BulletinMetaInfo if there is one. It then resumes MessageModel.onSendMessageInner with the
 * stored index, bundle and message.
 */
package app.ui;

public final class SendMessageCallback implements ContentUpdateCallback {
    public final MessageModel owner;
    public final BulletinMetaInfo bundle;
    public final int index;
    public final ChatMessage message;

    public SendMessageCallback(int i, BulletinMetaInfo bulletinMetaInfo, ChatMessage chatMessage, MessageModel messageModel) {
        this.owner = messageModel;
        this.bundle = bulletinMetaInfo;
        this.index = i;
        this.message = chatMessage;
    }

    @Override // app.ui.ContentUpdateCallback
    public final void onError(ApiError apiError) {
        BulletinMetaInfo bulletinMetaInfo = this.bundle;
        if (bulletinMetaInfo != null) {
            bulletinMetaInfo.release();
        }
        // The release happens before the owner is called, so onSendMessageInner receives the
        // bundle in its released state, or null when none was given. The ApiError itself is not
        // passed on.
        this.owner.onSendMessageInner(this.index, this.bundle, this.message);
    }

    @Override // app.ui.ContentUpdateCallback
    public final void onSuccess(Object obj) {
        BulletinMetaInfo bulletinMetaInfo = this.bundle;
        if (bulletinMetaInfo != null) {
            bulletinMetaInfo.release();
        }
        this.owner.onSendMessageInner(this.index, this.bundle, this.message);
    }
}
