/*
 * Writes each new id into the shared LongRef. It forwards the id through next only when its index
 * is the last message position.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.PublicScreenService;

public final class TailElementRecorder implements IdCallback {
   public final LongRef holder;
   public final int index;
   public final IdCallback next;
   public final PublicScreenService service;

   public TailElementRecorder(LongRef holder, int index, PublicScreenService service) {
      this.holder = holder;
      this.index = index;
      this.service = service;
      this.next = null;
   }

   @Override
   public final void onIdChanged(long newId) {
      // The LongRef is shared, so the most recent call overwrites any earlier id.
      this.holder.element = newId;
      if(this.index == this.service.messages.size() - 1) {
         IdCallback callback = this.next;
         if(callback != null) {
            callback.onIdChanged(this.holder.element);
         }
      }

   }
}
