/*
 * A singleton property reference that reads syncCommentPublishState from a CommentSyncState, for
 * code that selects that field by reference rather than by direct access.
 */
package app.ui;

public final class SyncCommentPublishStateProperty extends PropertyReference {
   public static final SyncCommentPublishStateProperty INSTANCE = new SyncCommentPublishStateProperty();

   @Override
   public final Object get(Object state) {
      // The cast throws for any object that is not a CommentSyncState.
      return ((CommentSyncState)state).syncCommentPublishState;
   }

   public SyncCommentPublishStateProperty() {
      super(CommentSyncState.class, "syncCommentPublishState", "getSyncCommentPublishState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
