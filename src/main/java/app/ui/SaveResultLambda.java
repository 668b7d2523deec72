/*
 * Two-argument callback that acts only when the second argument's value is Boolean true; it then
 * reports a save at index 0. The callback is fetched from getSaveAbility on the first success and
 * cached on the assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.BottomSaveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Notifies the save ability once the result reports success
public final class SaveResultLambda extends LambdaBase implements Function2 {
	public final BottomSaveAssem assem;

	public SaveResultLambda(BottomSaveAssem assem) {
		super(2);
		this.assem = assem;
	}

	@Override
	public final Object invoke(Object holder, Object pair) {
		// A false value does nothing; a value that is not a Boolean throws ClassCastException.
		if (((Boolean) ((ResultHolder)pair).value).booleanValue()) {
			SaveCallback saveCallback = this.assem.ability;
			if (saveCallback == null) {
				// Rechecking under the assem's lock makes concurrent first successes fetch and
				// store the callback once.
				synchronized (this.assem) {
					saveCallback = this.assem.ability;

					if (saveCallback == null) {
						saveCallback = this.assem.getSaveAbility();
						this.assem.ability = saveCallback;
					}
				}
			}

			saveCallback.onSaved(0);
		}

		return Unit.INSTANCE;
	}
}
