/*
 * Shows a short toast with the web view's TTNet request settings when the TTNet label is
 * long-pressed: disableHookJsInject, disableCDNIntercept and netType. Errors while building or
 * showing the toast are logged, not thrown.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.bytedance.lynx.hybrid.ttp.TTHYBRIDXHR;

public final class TTNetLongClickListener implements View.OnLongClickListener {

    public final WebView webView;

    public TTNetLongClickListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Without a TTNet XHR object, the long click is not consumed and false is returned.
        TTHYBRIDXHR xhr = WebViewHelper.getTtnetXhr(webView);
        boolean result = false;
        if (xhr != null) {
            try {
                Context context = webView.getContext();
                String msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("disableHookJsInject=")
                        .append(xhr.disableHookJsInject).append(", disableCDNIntercept=")
                        .append(xhr.disableCDNIntercept).append(", netType=").append(xhr.netType));
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                ViewUtils5.showToast(toast);
            } catch (Throwable e) {
                // Any Throwable is caught and logged through HybridLogger with its message and
                // stack trace, so a failing toast never breaks the long press.
                Object errorMsg = e.getMessage();
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("TTNet toast exception: ");
                sb.append(errorMsg);
                sb.append('\n');
                sb.append(e.getStackTrace());
                String logMsg = StringBuilderUtils.build(sb);
                HybridLogger.log(6, logMsg, null, null);
            }
            // The press is consumed whenever the XHR exists, even if showing the toast failed.
            result = true;
        }
        return result;
    }
}
