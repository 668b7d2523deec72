/*
 * Result callback that destroys the held ShareChatController only when the reported code is 1; any
 * other code, the message and the text are ignored.
 */
package app.ui;

public final class ServiceCallback4 implements ResultCallback25 {
    public final ShareChatController ShareChatController;

    public ServiceCallback4(ShareChatController ShareChatController) {
        this.ShareChatController = ShareChatController;
    }

    @Override
    public final void onResult(ChatMessage2 chatMessage, int i, String str) {
        if (i == 1) {
            this.ShareChatController.destroy();
        }
    }
}
