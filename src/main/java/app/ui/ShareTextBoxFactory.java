/*
 * Builds the share text box presenter. Bits in the last argument first replace chosen arguments
 * with defaults. The package extras then pick a direct-show view model when
 * key_show_checkbox_directly_when_select is true, otherwise a ShareTextBoxViewModel. Both paths
 * look up group-creation views under rootView and wrap them in a ShareCreateGroupPayload. They
 * then build a view holder around the chosen view model and return a presenter over that same view
 * model, the selected contacts and the multi-select setting.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.textbox.ShareTextBoxViewModel;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.textbox.directshow.DirectShowShareTextBoxViewModel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;
import java.util.Set;

public final class ShareTextBoxFactory {
    
    /**
     * rootView must hold views with ids irk, dem, gby and evl, and also ylw on the standard path,
     * of the cast types, or the casts below fail.
     */
    public static ShareTextBoxPresenter createShareTextBoxLayout(Context context, MutableLiveData hintLiveData, PanelStateListener5 panelStateListener, ShareEventCallback2 shareEventCallback, SharePackage sharePackage, BaseContent baseContent, Map panelExtras, Map trackExtras, Map trackParams, Set selectedContacts, boolean isCompact, boolean isMultiSelect, LifecycleOwner lifecycleOwner, View rootView, boolean isSearchEnabled, boolean isSilent, MutableLiveData liveData, String entryFrom, int flags) {
        Map trackParamsActual = trackParams;
        
        // bits set in flags mark arguments that take their default value
        if ((flags & 0x100) != 0) {
            trackParamsActual = null;
        }
        // Bit 0x400 forces isCompact to false.
        if ((flags & 0x400) != 0) {
            isCompact = false;
        }
        MutableLiveData liveDataActual = liveData;
        // Bit 0x10000 drops liveData. The 65536 sent by CreateShareTextBoxComponent sets only this
        // bit among those checked, so trackParams, isCompact and entryFrom pass through.
        if ((flags & 0x10000) != 0) {
            liveDataActual = null;
        }
        String entryFromForHelper = entryFrom;
        // Bit 0x20000 drops the entry source given to the view holder.
        if ((flags & 0x20000) != 0) {
            entryFromForHelper = null;
        }
        // A missing key reads as false and selects the standard path.
        if (sharePackage.extras.getBoolean("key_show_checkbox_directly_when_select")) {
            View findViewById = rootView.findViewById(R.id.irk);
            View findViewById2 = rootView.findViewById(R.id.dem);
            View findViewById3 = rootView.findViewById(R.id.gby);
            View findViewById4 = rootView.findViewById(R.id.evl);
            // This payload is built without the ylw text view, which is only looked up on the
            // standard path.
            ShareCreateGroupPayload createGroupPayload = new ShareCreateGroupPayload((LinearLayout) findViewById, (TuxCheckBox) findViewById2, (SearchEditText) findViewById3, (TuxButton) findViewById4, 8);
            // The direct-show view model takes no liveData, so bit 0x10000 has no effect on this
            // path.
            DirectShowShareTextBoxViewModel directShowViewModel = new DirectShowShareTextBoxViewModel(sharePackage, hintLiveData, createGroupPayload, shareEventCallback, panelStateListener, isCompact, isSearchEnabled, isSilent);
            ShareTextBoxViewHolder viewHolder = new ShareTextBoxViewHolder(context, rootView, sharePackage, baseContent, panelExtras, trackExtras, trackParamsActual, directShowViewModel, lifecycleOwner, entryFromForHelper);
            return new ShareTextBoxPresenter(rootView, directShowViewModel, selectedContacts, isMultiSelect, viewHolder);
        } else {
            View findViewById5 = rootView.findViewById(R.id.irk);
            View findViewById6 = rootView.findViewById(R.id.dem);
            View findViewById7 = rootView.findViewById(R.id.gby);
            View findViewById8 = rootView.findViewById(R.id.ylw);
            View findViewById9 = rootView.findViewById(R.id.evl);
            ShareCreateGroupPayload createGroupPayload = new ShareCreateGroupPayload((LinearLayout) findViewById5, (TuxCheckBox) findViewById6, (SearchEditText) findViewById7, (TuxTextView) findViewById8, (TuxButton) findViewById9);
            ShareTextBoxViewModel textBoxViewModel = new ShareTextBoxViewModel(sharePackage, shareEventCallback, panelStateListener, hintLiveData, createGroupPayload, isCompact, isSearchEnabled, isSilent, liveDataActual);
            ShareTextBoxViewHolder viewHolder = new ShareTextBoxViewHolder(context, rootView, sharePackage, baseContent, panelExtras, trackExtras, trackParamsActual, textBoxViewModel, lifecycleOwner, entryFromForHelper);
            // Presenter and view holder share one view model instance, as on the direct-show path.
            return new ShareTextBoxPresenter(rootView, textBoxViewModel, selectedContacts, isMultiSelect, viewHolder);
        }
    }
}
