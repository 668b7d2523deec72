/*
 * Single-method callback receiving a tako-package LinkUnderLineSpan, its text and an untyped map.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.common.ui.markdown.style.LinkUnderLineSpan;

import java.util.Map;

public interface TakoLinkClickListener {
   void onLinkClicked(LinkUnderLineSpan span, CharSequence text, Map params);
}
