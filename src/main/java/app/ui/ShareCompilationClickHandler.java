/*
 * Implements the compilation share callback of the product-click interface, taking a context and
 * the shared compilation content.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.content.ShareCompilationContent;

public final class ShareCompilationClickHandler implements MultiShareProductClick {
    @Override
    public final void onShareCompilation(Context context, ShareCompilationContent shareCompilationContent) {
        throw null;
    }
}
