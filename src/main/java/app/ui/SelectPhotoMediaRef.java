/*
 * Singleton property reference for the selectPhotoMedia property of ChooseMediaState. get casts
 * its argument to ChooseMediaState and returns getSelectPhotoMedia(), so an argument of another
 * type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaState;

public final class SelectPhotoMediaRef extends StatePropertyReference {
    public static final SelectPhotoMediaRef INSTANCE = new SelectPhotoMediaRef();

    public SelectPhotoMediaRef() { super(ChooseMediaState.class, "selectPhotoMedia", "getSelectPhotoMedia()Lcom/ss/android/ugc/aweme/ecommerce/base/selector/model/TikTokMediaModel;", 0); }

    @Override
    public Object get(Object obj) {
        ChooseMediaState state = (ChooseMediaState) obj;
        return state.getSelectPhotoMedia();
    }
}
