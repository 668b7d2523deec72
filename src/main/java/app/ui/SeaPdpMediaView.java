/*
 * Contract for a media header view. It binds a media list together with its view model and a
 * callback taking an integer page state, switches tab positions and toggles visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SeaPdpMediaView {

    void bindMedia(
        List<MediaItem> mediaList,
        SeaPdpViewModel viewModel,
        Function1<? super Integer, Unit> getPageStateFlag
    );

    /**
     * Switch tab state.
     */
    void setTabPosition(int index);

    /**
     * Visibility change.
     */
    void setVisible(boolean visible);
}
