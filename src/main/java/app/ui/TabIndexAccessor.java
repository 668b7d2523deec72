/*
 * Shared property reference to FollowRelationState's String tabIndex; get casts the receiver and
 * returns its getter's value.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationState;

public final class TabIndexAccessor extends PropertyReference {
  public static final TabIndexAccessor INSTANCE = new TabIndexAccessor();

  public TabIndexAccessor() {
    super(FollowRelationState.class, "tabIndex", "getTabIndex()Ljava/lang/String;", 0);
  }

  @Override
  public Object get(Object obj) {
    return ((FollowRelationState) obj).getTabIndex();
  }
}
