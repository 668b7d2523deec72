/*
 * A property reference that reads showCommentToast from a BulletinProfileState, shared through one
 * static instance.
 */
package app.ui;

import X._18oh;

public final class ShowCommentToastProperty extends _18oh {
    public static final ShowCommentToastProperty SHOW_COMMENT_TOAST_PROPERTY = new ShowCommentToastProperty();

    public ShowCommentToastProperty() {
        super(BulletinProfileState.class, "showCommentToast", "getShowCommentToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        // Any argument that is not a BulletinProfileState makes the cast throw ClassCastException.
        return ((BulletinProfileState) object).showCommentToast;
    }
}
