/*
 * Supplier that returns the view with a fixed resource id under the bottom save assem's root view,
 * or null when findViewById finds no match.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.BottomSaveAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class SaveButtonLambda extends LambdaBase implements Function0 {
	public final BottomSaveAssem assem;

	public SaveButtonLambda(BottomSaveAssem assem) {
		super(0);

		this.assem = assem;
	}

	@Override
	public final Object invoke() {
	   return this.assem.getRootView().findViewById(R.id.c64);
	}
}
