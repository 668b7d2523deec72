/*
 * Base dialog that shows a vertical user list over a fixed layout, with a background image loaded
 * by resource key and file name. Subclasses supply bindData, which initViews calls after finding
 * the views and before the adapter is attached to the list. The dialog owns the adapter for its
 * whole life and cancels it when the dialog is detached from the window.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class ShowListBaseDialog extends BaseLayoutDialog {
    public final PlayListPresenter adapter = new PlayListPresenter();
    public ViewGroup emptyContainer;  //umv
    public LiveIconView closeIcon;    //un2
    public AvatarView backgroundView;              //umt

    public LiveIconView titleIcon;    //un0
    public CoHostRecyclerView userList; //umx

    public ShowListBaseDialog(Context context) {
        super(context, true);
    }

    @Override
    public final int getLayoutRes() {
        // This method is final so every subclass uses this layout, which holds the view IDs looked
        // up in initViews.
        return R.layout.g8p;
    }

    abstract public void bindData();

    @Override
    public void initViews() {
        this.title = this.titleText;
        this.titleIcon = findViewById(R.id.un0);
        this.closeIcon = findViewById(R.id.un2);
        this.userList = findViewById(R.id.umx);
        this.emptyContainer = findViewById(R.id.umv);
        this.backgroundView = findViewById(R.id.umt);
        ImageLoader.loadImage(this.backgroundView, "tiktok_live_liveshow_resource_demand", "ttlive_multi_guest_live_show_list_dialog_bg.png");
        RecyclerView recyclerView = this.userList;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = new SSLinearLayoutManager(getContext());
            // The value 1 is LinearLayoutManager.VERTICAL, so rows stack from top to bottom.
            layoutManager.setOrientation(1);
            recyclerView.setLayoutManager(layoutManager);
        }
        // bindData is called before setAdapter, so the list has no adapter while bindData runs,
        // but all view fields are already set.
        bindData();
        RecyclerView recyclerView2 = this.userList;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        this.adapter.cancel();
        super.onDetachedFromWindow();
    }
}
