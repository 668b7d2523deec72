/*
 * Coroutine body that rebuilds a TakoCardContainerSharedVM's card registrations from the card
 * protocols found for a search entry. It refills the view model's protocol list, sorted or not.
 * When the first-frame cell flag is 1, it also rebuilds the cell class list and the scope records
 * that pair a cell type id with a cell class. The cached entries are cleared on every run, even
 * when no protocols are found. create copies the two captured values into a new continuation, and
 * invoke runs that copy at once.
 */
package app.ui;

import app.util.ProtocolComparator;

import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoCardProtocol;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoCardContainerSharedVM;
import com.ss.android.ugc.aweme.tako.botpage.cards.default_.TakoDefaultAnswerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.default_.TakoDefaultSendCell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.arch.protocol.TakoCardContainerSharedVM$setup$1", f = "TakoProtoclManager.kt", l = {}, m = "invokeSuspend")
public final class SetupCardsContinuation extends SuspendLambda implements Function2 {
   // Lookup key passed to the protocol registry.
   public final SearchTreeEntry searchEntry;
   public final TakoCardContainerSharedVM sharedVm;

   @Override
   public final Object invokeSuspend(Object result) {
      // The trace section spans the whole body and is closed just before returning.
      TraceLogger.begin("TakoCardContainerSharedVM@2a11.setup$1");
      CoroutineSingletons.getCoroutineSuspended();
      // A failed result throws here, before any view model list is touched.
      ResultUtils.throwOnFailure(result);
      List protocols = ProtocolRegistry.getProtocols(this.searchEntry, ITakoCardProtocol.class);
      // A null lookup leaves protocols, cell classes and scope records as they were; only
      // cachedEntries is cleared below.
      if(protocols != null) {
         this.sharedVm.protocols.clear();
         int flags = AppFlags.getFlags();
         List sorted;
         // Bit 0 of the app flags selects sorting: flags 3 give 3 & 1 = 1 and are sorted with
         // ProtocolComparator, while flags 2 keep registry order.
         if((flags & 1) == 1) {
            sorted = ListUtils17.sortWith(new ProtocolComparator(0), protocols);
         } else {
            sorted = protocols;
         }

         this.sharedVm.protocols.addAll(sorted);
         TakoFirstFrameCellFlag.instance.getClass();
         DeferredValue2 flag = TakoFirstFrameCellFlag.flag;
         int mode = ((Number)flag.getValue()).intValue();
         // Mode 1 rebuilds both cell lists from scratch, walking protocols in registry order
         // rather than the sorted list, and ends by appending the default answer and send cells;
         // any other mode leaves both lists untouched.
         if(mode == 1) {
            System.currentTimeMillis();
            ((ArrayList)this.sharedVm.cellClasses).clear();
            ((ArrayList)this.sharedVm.scopeRecords).clear();
            Iterator protocolIterator = protocols.iterator();

            while(protocolIterator.hasNext()) {
               ITakoCardProtocol protocol = (ITakoCardProtocol)protocolIterator.next();
               Class cellClass = protocol.getCellClass();
               int cardType = protocol.getCardType();
               // Card type 1 adds one CellEntry per id from NimbleCardRegistry, type 2 adds one
               // per id from NimbleCardInitializer's card list, and any other type adds its cell
               // class directly; for example, type 1 with ids 3 and 7 records (3, cls) and (7,
               // cls) and adds nothing to cellClasses.
               if(cardType != 1) {
                  if(cardType != 2) {
                     ((ArrayList)this.sharedVm.cellClasses).add(cellClass);
                  } else {
                     Iterator cardIterator = NimbleCardInitializer.getCardList().iterator();

                     while(cardIterator.hasNext()) {
                        Number number = (Number)cardIterator.next();
                        int typeId = number.intValue();
                        List records = this.sharedVm.scopeRecords;
                        CellEntry entry = new CellEntry(typeId, cellClass);
                        ((ArrayList)records).add(entry);
                     }
                  }
               } else {
                  NimbleCardRegistry.instance.getClass();
                  Iterator typeIterator = NimbleCardRegistry.getCellTypeIds().iterator();

                  while(typeIterator.hasNext()) {
                     Number number = (Number)typeIterator.next();
                     int typeId = number.intValue();
                     List records = this.sharedVm.scopeRecords;
                     CellEntry entry = new CellEntry(typeId, cellClass);
                     ((ArrayList)records).add(entry);
                  }
               }
            }

            ((ArrayList)this.sharedVm.cellClasses).add(TakoDefaultAnswerCell.class);
            ((ArrayList)this.sharedVm.cellClasses).add(TakoDefaultSendCell.class);
         } else {
            ((Number)flag.getValue()).intValue();
         }
      }

      this.sharedVm.cachedEntries.clear();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("TakoCardContainerSharedVM@2a11.setup$1");
      return unit;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Builds a new continuation for this call and runs its body directly, with Unit as the
      // result.
      return ((CoroutineScope)(Object)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public SetupCardsContinuation(SearchTreeEntry searchEntry, TakoCardContainerSharedVM sharedVm, Continuation completion) {
      super(2, completion);
      this.searchEntry = searchEntry;
      this.sharedVm = sharedVm;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SetupCardsContinuation(this.searchEntry, this.sharedVm, completion);
   }
}
