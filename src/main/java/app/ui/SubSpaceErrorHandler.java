/*
 * Error callback for a reply-loading request. It shows the error to the user and then redraws the
 * same reply item through its holder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceErrorHandler extends LambdaBase implements Function1<Throwable, Unit> {
        public final ReplySeeMoreViewHolder host;
        public final ReplySeeMoreItem item;
      public SubSpaceErrorHandler(ReplySeeMoreViewHolder host, ReplySeeMoreItem item) {
        super(1);
        this.host = host;
        this.item = item;
      }
      @Override // kotlin.jvm.functions.Function1
      public final Unit invoke(Throwable error) {
        // The toast uses the host view's context, so the host's view must still be set when this
        // runs.
        ErrorToaster.showError(this.host.view.getContext(), error);
        // Rebinding after the toast lets the holder show the item's replies again once the request
        // has failed.
        this.host.bindReplies(this.item);
        return Unit.INSTANCE;
      }
    }
