/*
 * Passes execute and prepare to a processor built through the pluggable SPI for the configured
 * type, while process does nothing. Each call creates a new processor, so no state carries between
 * calls, and a null lookup skips the call.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.core.TarsProcessorSpi
import com.ss.android.ugc.aweme.tars.settings.TarsConfig

class SpiPostProcessor(val processor: TarsConfig.Processor) : PipelineStage {

    override fun execute(callback: ITarsDownCallback<TarsStreamPack?>) {
        pluggableSpi(TarsProcessorSpi::class.java)?.createProcessor(processor.type, processor)?.execute(callback)
    }

    override fun prepare(metadata: Metadata, inputs: MutableMap<String, Any?>) {
        pluggableSpi(TarsProcessorSpi::class.java)?.createProcessor(processor.type, processor)?.prepare(inputs)
    }

    override fun process(
        metadata: Metadata,
        inputs: Map<String, Any?>,
        outputs: MutableMap<String, Any?>,
        temporaryOutputs: MutableMap<String, Any?>
    ) {
        // do nothing
    }
}
