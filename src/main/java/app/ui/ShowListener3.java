package app.ui;

import android.content.DialogInterface;

public final class ShowListener3 implements DialogInterface.OnShowListener {
    public final NoticeboardEditor owner;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        NoticeboardEditor noticeboardEditor = this.owner;
        // Passes the show event on to ViewUtils5 along with the editor.
        ViewUtils5.handleShow(noticeboardEditor);
    }

    public ShowListener3(NoticeboardEditor noticeboardEditor) {
        this.owner = noticeboardEditor;
    }
}
