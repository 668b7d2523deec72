/*
 * The dialog buffers its message, title and background in fields, and onCreate writes them into a
 * custom layout once created is set. dismiss runs a task inline on the main thread or posts it to
 * a main-looper handler from other threads, and dismissNow releases the custom progress view
 * before the superclass dismissal. Unlike the similar dialogs, it records no start time and its
 * key listener reports nothing.
 */
package app.ui;

import Y.ARunnableS100S0100000_15;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Progress dialog that always dismisses on the main thread.
 */
public final class StyleProgressDialog extends ProgressDialog implements DialogInterface.OnKeyListener {

    /**
     * Always true after construction; no code in this class reads it.
     */
    public final boolean cancelEnabled;
    /**
     * Created in the constructor on the main looper; background-thread dismissals are posted
     * through it.
     */
    public final BPEAHandler bpeaHandler;

    public String title;
    public Drawable background;
    public CharSequence message;
    public boolean created;

    public StyleProgressDialog(Context context) {
        super(context, 3);
        cancelEnabled = true;
        bpeaHandler = new BPEAHandler(Looper.getMainLooper());
    }

    /**
     * Performs the actual dismissal on the calling thread.
     */
    public static void dismissNow(StyleProgressDialog dialog) {
        // There is no try block, so an exception from release or dismissal propagates and the
        // trace end call is skipped.
        TraceHelper.begin("StyleProgressDialog@bd83.dismiss$1L");
        ActionCallback51 progressView = (ActionCallback51) dialog.findViewById(R.id.l7s);
        if (progressView != null) {
            progressView.release();
        }
        // Goes through the private helper so that the thread-routing dismiss override is not
        // re-entered.
        dialog.superDismiss();
        TraceHelper.end("StyleProgressDialog@bd83.dismiss$1L");
    }

    @Override
    public final void dismiss() {
        Runnable dismissTask = new ARunnableS100S0100000_15(this, 189);
        // The main thread dismisses synchronously; from other threads the dialog stays up until
        // the posted task runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissTask.run();
        } else {
            ViewUtils5.postRunnable(bpeaHandler, dismissTask);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fv6);
        // Set before the replays below so that they write into the new views instead of only
        // storing values.
        this.created = true;
        this.setMessage(this.message);
        // Forces determinate mode, which also makes the percent text visible.
        this.setIndeterminate(false);
        String titleText = this.title;
        if (this.created) {
            TextView titleView = (TextView) this.findViewById(R.id.x9i);
            // The title is applied only when it is non-null and non-empty; otherwise the view
            // keeps the visibility defined by the layout.
            if (titleView != null && titleText != null && titleText.length() != 0) {
                titleView.setText(titleText);
                ViewUtils5.setVisibility(titleView, 0);
            }
        }

        this.title = titleText;
        Drawable drawable = this.background;
        if (drawable != null) {
            if (this.created) {
                View container = this.findViewById(R.id.t2f);
                if (container != null) {
                    // The stored background is the bottom layer and the second drawable is drawn
                    // on top of it.
                    container.setBackground(new LayerDrawable(new Drawable[]{drawable,
                            DrawableUtils3.getDrawable(this.getContext(), R.drawable.dif)}));
                }
            }

            this.background = drawable;
        }

        this.setOnKeyListener(this);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The key is never consumed, so back presses follow normal dialog handling and nothing is
        // logged.
        return false;
    }

    @Override
    public final void setIndeterminate(boolean indeterminate) {
        super.setIndeterminate(indeterminate);
        // Before onCreate only the superclass flag changes.
        if (this.created) {
            ActionCallback51 progressView = (ActionCallback51) this.findViewById(R.id.l7s);
            if (progressView != null) {
                progressView.setIndeterminate(indeterminate);
            }

            // The percent text is hidden (4) while indeterminate and shown (0) otherwise.
            ViewUtils5.setVisibility((TextView) this.findViewById(R.id.rii), indeterminate ? 4 : 0);
        }
    }

    @Override
    public final void setMessage(CharSequence message) {
        super.setMessage(message);
        if (this.created) {
            TextView messageView = (TextView) this.findViewById(R.id.nnx);
            if (messageView != null) {
                messageView.setText(message);
                // A null or empty message is collapsed (8, GONE).
                ViewUtils5.setVisibility(messageView, TextUtils.isEmpty(message) ? 8 : 0);
            }
        }

        // Stored even before creation so that onCreate can replay it.
        this.message = message;
    }

    @Override
    public final void setProgress(int progress) {
        super.setProgress(progress);
        // This setter does not check created; before creation the views are absent and only the
        // superclass value changes, and for 10 the label reads "10%".
        TextView percentView = (TextView) this.findViewById(R.id.rii);
        if (percentView != null) {
            percentView.setText(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(progress).append("%")));
        }

        ActionCallback51 progressView = (ActionCallback51) this.findViewById(R.id.l7s);
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    /**
     * Bridge that lets the static dismissNow call ProgressDialog.dismiss directly.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
