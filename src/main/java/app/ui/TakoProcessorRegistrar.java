/*
 * Contract for accepting ITakoProcessorProtocol processors, one per registerProcessor call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoProcessorProtocol;

public interface TakoProcessorRegistrar {

    void registerProcessor(ITakoProcessorProtocol processor);
}
