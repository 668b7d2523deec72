/*
 * Shared property reference for FollowRelationState.tabIndex, which get reads through the String
 * getter after casting the receiver.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationState;

public final class TabIndexProperty extends PropertyReference {
  public static final TabIndexProperty INSTANCE = new TabIndexProperty();

  public TabIndexProperty() {
    super(FollowRelationState.class, "tabIndex", "getTabIndex()Ljava/lang/String;", 0);
  }

  @Override
  public Object get(Object obj) {
    return ((FollowRelationState) obj).getTabIndex();
  }
}
