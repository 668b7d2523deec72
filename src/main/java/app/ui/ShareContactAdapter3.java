/*
 * Declares the contract for a contact RecyclerView adapter: subclasses attach a
 * SharePanelViewModel, return their IMContact list, refresh, and accept a new raw list along with
 * a LifecycleOwner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel;

import java.util.List;

public abstract class ShareContactAdapter3 extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public abstract void bindViewModel(SharePanelViewModel panelViewModel);

    public abstract List<IMContact> getContacts();

    public abstract void refresh();

    public abstract void submitContacts(LifecycleOwner lifecycleOwner, List list);
}
