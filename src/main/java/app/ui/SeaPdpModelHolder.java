/*
 * Wraps a SeaPdpViewModel in a new VideoPlayer7, created once in the constructor and kept in a
 * final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

public final class SeaPdpModelHolder {
    public final VideoPlayer7 modelDelegate;

    public SeaPdpModelHolder(SeaPdpViewModel model) {
        modelDelegate = new VideoPlayer7(model);
    }
}
