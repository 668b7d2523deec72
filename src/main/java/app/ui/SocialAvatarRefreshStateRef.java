/*
 * Exposes the refresh state of a SocialAvatarLikeListState through one shared INSTANCE. Unlike its
 * sibling refs, get calls the state's own getter directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.model.SocialAvatarLikeListState;

public final class SocialAvatarRefreshStateRef extends StatePropertyReference {
   public static final SocialAvatarRefreshStateRef INSTANCE = new SocialAvatarRefreshStateRef();

   public SocialAvatarRefreshStateRef() {
      super(SocialAvatarLikeListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ((SocialAvatarLikeListState) state).getRefreshState();
   }
}
