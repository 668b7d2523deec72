/*
 * String callback that stores its argument as showEntrance on the assem's current save data. The
 * value is dropped when the assem has no save data, and a null string is stored as is.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetDescriptionLambda extends LambdaBase implements Function1 {
  public final SaveAssem assem;

  public SetDescriptionLambda(SaveAssem assem) {
    super(1);
    this.assem = assem;
  }

  @Override
  public final Object invoke(Object obj) {
    String stringValue = (String)obj;
    SaveDataState saveDataState = this.assem.getSaveData();
    if (saveDataState != null) {
      saveDataState.showEntrance = stringValue;
    }
    return Unit.INSTANCE;
  }
}
