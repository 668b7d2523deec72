/*
 * Singleton property reference for the same selectPhotoMedia property and getter as
 * SelectPhotoMediaRef. get casts its argument to ChooseMediaState and returns
 * getSelectPhotoMedia(), throwing ClassCastException for another type.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaState;

public final class SelectPhotoMediaAltRef extends StatePropertyReference {
    public static final SelectPhotoMediaAltRef INSTANCE = new SelectPhotoMediaAltRef();

    public SelectPhotoMediaAltRef() { super(ChooseMediaState.class, "selectPhotoMedia", "getSelectPhotoMedia()Lcom/ss/android/ugc/aweme/ecommerce/base/selector/model/TikTokMediaModel;", 0); }

    @Override
    public Object get(Object obj) {
        ChooseMediaState state = (ChooseMediaState) obj;
        return state.getSelectPhotoMedia();
    }
}
