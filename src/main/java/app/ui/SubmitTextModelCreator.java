/*
 * Recreates TCMPostPageSubmitTextModel from a Parcel; newArray gives a typed array of the
 * requested size with every element null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.commerce.tools.tcm.TCMPostPageSubmitTextModel;

public final class SubmitTextModelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The read order decides which string becomes which constructor argument; swapping these
		// lines swaps the fields.
		String field1 = parcel.readString();
		String field2 = parcel.readString();
		return new TCMPostPageSubmitTextModel(field1, field2);
	}

	@Override
	public final Object[] newArray(int size) {
		return new TCMPostPageSubmitTextModel[size];
	}
}
