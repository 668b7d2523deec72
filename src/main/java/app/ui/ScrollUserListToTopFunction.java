/*
 * Two-argument callback that scrolls the user list's RecyclerView back to its first item whenever
 * it receives a non-null OneShot. It ignores its first argument, and the wrapped Boolean does not
 * affect the outcome.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.UserListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollUserListToTopFunction extends LambdaBase implements Function2 {

  public final UserListAssem userListAssem;

  public ScrollUserListToTopFunction(UserListAssem userListAssem) {
    super(2);
    this.userListAssem = userListAssem;
  }

  @Override
  public final Object invoke(Object av, Object it1) {
    final OneShot<Boolean> it2 = (OneShot<Boolean>) it1;
    if (it2 != null) {
      ((Boolean) it2.value).booleanValue();
      final UserListAssem assem = userListAssem;
      final RecyclerView view = assem.recyclerView;
      // The assem's recyclerView field may be null; then nothing scrolls. scrollToPosition jumps
      // without animation.
      if (view != null) {
        view.scrollToPosition(0);
      }
    }
    return Unit.INSTANCE;
  }
}
