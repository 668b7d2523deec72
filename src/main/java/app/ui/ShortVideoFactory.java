/*
 * Builds reader and writer views over short video contexts. The shared NullReader and NoOpWriter
 * hold no state, so one instance of each serves every caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

/**
 * Factory for short video data access components
 */
public final class ShortVideoFactory {
   public static final NullReader nullReader = new NullReader();
   public static final NoOpWriter noOpWriter = new NoOpWriter();

   public static ContextWriter createWriter(ShortVideoContext ctx) {
      return new ShortVideoWriter(ctx);
   }

   public static PublishRequest2 createReader(BaseShortVideoContext ctx) {
      // A null context gets the shared NullReader, which resolves every key to null, instead of a
      // BaseVideoReader.
      if (ctx == null) {
         return nullReader;
      }
      return new BaseVideoReader(ctx);
   }
}
