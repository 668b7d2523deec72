/*
 * Two-argument callback that shows the editor assem's placeholder view, setting visibility 0
 * (VISIBLE), whenever it receives a non-null OneShot. It ignores its first argument, and the
 * wrapped Boolean does not change the outcome.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowEditorLoadingFunctionB extends LambdaBase implements Function2 {

  public final FakeSubSpaceEditorAssem editorAssem;

  public ShowEditorLoadingFunctionB(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
    super(2);
    this.editorAssem = fakeSubSpaceEditorAssem;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    final OneShot<Boolean> it = (OneShot<Boolean>) p2;
    if (it != null) {
      ((Boolean) it.value).booleanValue();
      final FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem = editorAssem;
      // A null wrapper never reaches this line, so the placeholder keeps its visibility.
      ViewUtils.setVisibility(0, (View) fakeSubSpaceEditorAssem.placeholderView.getValue());
    }
    return Unit.INSTANCE;
  }
}
