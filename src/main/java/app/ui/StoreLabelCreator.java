/*
 * Rebuilds a StoreLabel from a Parcel as five optional nested labels, each preceded by an int
 * flag. A zero flag leaves that slot null; otherwise the nested type's CREATOR reads the label.
 * The writer must use the same order and the same flag convention.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreFreqBoughtTag;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreGoodReviewTag;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityLabel;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreLabel;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreOfficialLabel;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreRegVisitorTag;

public final class StoreLabelCreator implements Parcelable.Creator<StoreLabel> {
  @Override
  public StoreLabel createFromParcel(Parcel source) {
    // Arguments are evaluated left to right. So with flags 1, 0, 0, 0, 1 the official and identity
    // labels are read and the middle three are null.
    return new StoreLabel(source.readInt() == 0 ? null : StoreOfficialLabel.CREATOR.createFromParcel(source), source.readInt() == 0 ? null : StoreRegVisitorTag.CREATOR.createFromParcel(source), source.readInt() == 0 ? null : StoreGoodReviewTag.CREATOR.createFromParcel(source), source.readInt() == 0 ? null : StoreFreqBoughtTag.CREATOR.createFromParcel(source), source.readInt() == 0 ? null : StoreIdentityLabel.CREATOR.createFromParcel(source));
  }

  @Override
  public StoreLabel[] newArray(int size) {
    return new StoreLabel[size];
  }
}
