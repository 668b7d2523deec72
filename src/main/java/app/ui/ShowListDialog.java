/*
 * Bottom dialog with a title and cancel and confirm buttons. onCreate resets the close reason,
 * finds the views, sets the title and wires each button to ShowDialogClickListener with its own
 * code. show wraps the base show in pre-invoke and post-invoke tracker calls and then reports a
 * show event.
 */
package app.ui;

import Y.ShowDialogClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowListDialog extends BaseBottomDialog {
    public final String title;
    public LoadingIconButton cancelButton;
    public View dismissArea;  //umu
    public final CountdownEndListener endAction;
    public CloseReason closeReason;
    public LoadingIconButton confirmButton;

    public ShowListDialog(Context context, CountdownEndAction endListener, String title) {
        super(context);
        this.endAction = endListener;
        this.title = title;
        // The close reason starts as OTHER and is reset to OTHER in onCreate, so each creation
        // begins from the default reason.
        this.closeReason = CloseReason.OTHER;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.closeReason = CloseReason.OTHER;
        dismissArea = findViewById(R.id.umu);
        cancelButton = (LoadingIconButton) findViewById(R.id.cc5);
        confirmButton = (LoadingIconButton) findViewById(R.id.cd7);
        TextView tvTitle = findViewById(R.id.ysm);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        LoadingIconButton cancelButton = this.cancelButton;
        if (cancelButton != null) {
            // Both buttons use the same kind of listener, and only the codes 201 and 202 tell
            // cancel and confirm apart.
            ViewUtils.setClickListener(cancelButton, new ShowDialogClickListener(ShowListDialog.this, 201));
        }
        LoadingIconButton confirmButton = this.confirmButton;
        if (confirmButton != null) {
            ViewUtils.setClickListener(confirmButton, new ShowDialogClickListener(ShowListDialog.this, 202));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.g8c;
    }

    @Override
    public void show() {
        InvokeExtra extra = new InvokeExtra("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT/6WoEEzjUHyaNggw+opQ1Bb50dXc5Jfr6fofKdXJOzwcJAbwYo=", null);
        ApiHookTracker tracker = new ApiHookTracker();
        Object[] args = new Object[0];
        ExtraInfo aroundBody0 = new ExtraInfo(false, "()V", extra);
        // When the pre-invoke hook asks to skip, the base show is not called and the post-invoke
        // hook is told false. Otherwise the dialog is shown and the post-invoke hook is told true.
        if (tracker.runPreInvoke(300000, "com/bytedance/android/livesdk/widget/CommonBottomDialog", "show", this, args, "void", aroundBody0).skip) {
            tracker.runPostInvoke(300000, "com/bytedance/android/livesdk/widget/CommonBottomDialog", "show", null, args, this, aroundBody0, false);
        } else {
            super.show();
            tracker.runPostInvoke(300000, "com/bytedance/android/livesdk/widget/CommonBottomDialog", "show", null, args, this, aroundBody0, true);
        }
        // The show event is reported on both paths, including when showing was skipped.
        DialogEventReporter.reportEvent("show", "");
    }
}
