/*
 * Relays lifecycle and downgrade events under a tag. Each event is logged with the tag plus the
 * suffix _ttlive_gift_render, then passed first to the listeners mapped to the event's engine type
 * and then to every listener in allListeners. Downgrades go only to downgradeListeners. No state
 * is kept between calls, so each repeat is forwarded again, and any of the three collections may
 * be null, in which case that stage is skipped.
 */
package app.ui;

import android.os.Message;

import java.util.List;
import java.util.Map;

public final class TaggedLifeCycle implements CompositionListener, DowngradeListener {
   /**
    * Receives only onDowngrade; null means there is no downgrade listener.
    */
   public final List<DowngradeListener> downgradeListeners;
   /**
    * Prefix for each log tag, joined to _ttlive_gift_render.
    */
   public final String tag;
   /**
    * Gets every lifecycle event, after the engine-specific listeners.
    */
   public final List<CompositionListener> allListeners;
   /**
    * Looked up with the event's engine; an engine with no entry reaches only allListeners.
    */
   public final Map<EngineType, List<CompositionListener>> listenersByEngine;

   @Override
   public final void onDowngrade(DowngradeInfo info) {
      // Logged at debug level, like every event here except onError.
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onDowngrade " + info);
      List<DowngradeListener> listeners = this.downgradeListeners;
      if (listeners != null) {
         for (DowngradeListener listener : listeners) {
            listener.onDowngrade(info);
         }
      }

   }

   @Override
   public final void onError(EngineType engine, PlayResult error) {
      // Logged at error level. Example: with engine E mapped to [L1] and allListeners [L2, L3],
      // onError(E, r) calls L1, L2, L3 in that order; for an engine without an entry only L2 and
      // L3 run.
      RenderLogger.logError(this.tag + "_ttlive_gift_render", "LifeCycle#onError " + engine + ", " + error);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            // A listener placed in both the engine list and allListeners receives the error twice.
            for (CompositionListener listener : engineListeners) {
               listener.onError(engine, error);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            // An exception thrown by a listener ends the loop, so the listeners after it are not
            // called.
            listener.onError(engine, error);
         }
      }

   }

   @Override
   public final void onStop(EngineType engine) {
      // Relayed in the same engine-then-all order; nothing is reset, since this class holds no run
      // state.
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onStop " + engine);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            for (CompositionListener listener : engineListeners) {
               listener.onStop(engine);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            listener.onStop(engine);
         }
      }

   }

   @Override
   public final void onPlayInfo(EngineType engine, Message msg) {
      // msg must be non-null, because its what and arg1 fields are read for the log before any
      // listener is called.
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onPlayInfo " + engine + " ," + "what:" + msg.what + ", " + "arg1:" + msg.arg1);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            for (CompositionListener listener : engineListeners) {
               listener.onPlayInfo(engine, msg);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            listener.onPlayInfo(engine, msg);
         }
      }

   }

   @Override
   public final void onLoad(EngineType engine) {
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onLoad " + engine);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            for (CompositionListener listener : engineListeners) {
               listener.onLoad(engine);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            listener.onLoad(engine);
         }
      }

   }

   @Override
   public final void onPrepared(EngineType engine) {
      // A null EngineType reaches byEngine.get as it is; whether that finds a list depends on the
      // map implementation passed in.
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onPrepared " + engine);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            for (CompositionListener listener : engineListeners) {
               listener.onPrepared(engine);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            listener.onPrepared(engine);
         }
      }

   }

   @Override
   public final void onComplete(EngineType engine, CompleteInfo info) {
      // The CompleteInfo is passed unchanged to each listener; nothing here checks whether onError
      // was already relayed.
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onComplete " + engine);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            for (CompositionListener listener : engineListeners) {
               listener.onComplete(engine, info);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            listener.onComplete(engine, info);
         }
      }

   }

   @Override
   public final void onFirstFrame(EngineType engine) {
      // Relayed on every call, so a second call reaches all listeners again.
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onFirstFrame " + engine);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            for (CompositionListener listener : engineListeners) {
               listener.onFirstFrame(engine);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            listener.onFirstFrame(engine);
         }
      }

   }

   @Override
   public final void onSecondFrame(EngineType engine, boolean isUseFirstFrameTs) {
      // The flag appears in the log and is passed through unchanged.
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onSecondFrame " + engine + ", isUseFirstFrameTs:" + isUseFirstFrameTs);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            for (CompositionListener listener : engineListeners) {
               listener.onSecondFrame(engine, isUseFirstFrameTs);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            listener.onSecondFrame(engine, isUseFirstFrameTs);
         }
      }

   }

   @Override
   public final void onPrepare(EngineType engine) {
      // onPrepare and onPrepared are separate events and are relayed independently.
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onPrepare " + engine);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            for (CompositionListener listener : engineListeners) {
               listener.onPrepare(engine);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            listener.onPrepare(engine);
         }
      }

   }

   @Override
   public final void onLoaded(EngineType engine) {
      // No order between events is enforced here; onLoaded is relayed even if onLoad never was.
      RenderLogger.logDebug(this.tag + "_ttlive_gift_render", "LifeCycle#onLoaded " + engine);
      Map<EngineType, List<CompositionListener>> byEngine = this.listenersByEngine;
      if (byEngine != null) {
         List<CompositionListener> engineListeners = byEngine.get(engine);
         if (engineListeners != null) {
            for (CompositionListener listener : engineListeners) {
               listener.onLoaded(engine);
            }
         }
      }

      List<CompositionListener> listeners = this.allListeners;
      if (listeners != null) {
         for (CompositionListener listener : listeners) {
            listener.onLoaded(engine);
         }
      }

   }

   /**
    * Stores the given collections as they are, unchecked and not copied, so later changes made by
    * the caller show up in what gets called.
    */
   public TaggedLifeCycle(String tag, Map listenersByEngine, List allListeners, List downgradeListeners) {
      this.tag = tag;
      this.listenersByEngine = listenersByEngine;
      this.allListeners = allListeners;
      this.downgradeListeners = downgradeListeners;
   }
}
