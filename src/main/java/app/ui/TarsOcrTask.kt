/*
 * Post-processes OCR model output as a task node. Its thresholds are read from string config
 * values, each with a default. execute requires float output in the task context, then runs the
 * steps named in the "process" config in order. get_boxes turns detection output into cropped
 * boxes whose points are normalized to 0..1. get_text walks a chain of contexts, decodes each
 * recognition output by argmax over labels, and stores every result on the head context. Lifecycle
 * hooks delegate to EnvReadyUtils, and the task reports itself as async and single-use.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.PointF
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import com.tiktok.clientai.android.bytenn.bridge.TarsPostProcesserNative
import kotlin.jvm.internal.AwS541S0100000_14

class TarsOcrTask(override val taskConfig: TarsConfig.TaskConfig) : app.ui.TarsPreloadNode {
   val taskName: String = taskConfig.task

   /**
    * A missing or unparsable value falls back to the default, for example 0.35 here.
    */
   val thresh: Float =
      (taskConfig.config["thresh"] as String?)?.let { ArrayUtils12.floatOrNull(it) } ?: 0.35F

   val boxThresh: Float =
      (taskConfig.config["box_thresh"] as String?)?.let { ArrayUtils12.floatOrNull(it) } ?: 0.6F

   val minSize: Int =
      (taskConfig.config["min_size"] as String?)?.let { ArrayUtils40.intOrNull(it) } ?: 3

   val unclipRatio: Float =
      (taskConfig.config["unclip_ratio"] as String?)?.let { ArrayUtils12.floatOrNull(it) } ?: 2.0F

   /**
    * These four values are computed on first access and cast to Number or Boolean where they are
    * used.
    */
   val maxSide: DeferredValue2<*> = LazyFactory2.lazy(AwS541S0100000_14(this, 2151))
   val resize: DeferredValue2<*> = LazyFactory2.lazy(AwS541S0100000_14(this, 2150))
   val db: DeferredValue2<*> = LazyFactory2.lazy(AwS541S0100000_14(this, 2153))
   val useBigModel: DeferredValue2<*> = LazyFactory2.lazy(AwS541S0100000_14(this, 2152))

   public override fun prepare() {
   }

   public override suspend fun execute(provider: TaskContextProvider) {
      val taskCtx: TaskContext = provider.getContext()
      // This output is required even when the configured steps only decode text, and it throws
      // when absent.
      val floatArray: FloatArray = taskCtx.values["float_array_output"] as? FloatArray
         ?: throw PitayaException("cannot get data from smart output data", "runtime")
      val process: String? = taskConfig.config["process"] as String?
      if (process != null) {
         // If process is null, nothing is run. Steps separated by | run in the order listed, and
         // unrecognized names are ignored.
         for (step in process.split("|")) {
            if (step == "get_boxes") {
               val bitmap: Bitmap = taskCtx.get("img") as? Bitmap
                  ?: throw PitayaException("cannot get origin bitmap", "runtime")
               val w: Int = bitmap.width
               val h: Int = bitmap.height
               // The native post-processor takes height before width. Its boxes become a map whose
               // keys are RotatedRects, used to crop the bitmap.
               val boxes: Map<*, *> = PerspectiveCropper.cropPerspectiveBitmaps(
                  CollectionsJVM.toList(
                     TarsPostProcesserNative.postProcess(
                        h,
                        w,
                        (maxSide.value as Number).toInt(),
                        floatArray,
                        (resize.value as Number).toInt(),
                        boxThresh,
                        unclipRatio,
                        thresh,
                        minSize
                     )
                  ),
                  bitmap
               )

               for (entry in boxes.entries) {
                  val rect = entry.key as RotatedRect
                  // Zero width or height would throw here, but only when at least one box exists.
                  // Example: point (320, 240) on a 640x480 image becomes (0.5, 0.5).
                  require(w > 0 && h > 0) { "Width and height must be greater than zero." }
                  // 像素坐标按图片宽高归一化
                  rect.normalizedPoints = rect.points
                     .map { PointF(it[0].toFloat() / w, it[1].toFloat() / h) }
                     .toTypedArray()
               }

               taskCtx.putOutputs(MapUtils.singletonMap(Pair("det_boxes_result", boxes)))
            } else if (step == "get_text") {
               val result = ArrayList<Any>()
               var ctx: TaskContext = taskCtx

               // Starts at the head context and follows next until it is null, producing one
               // result per linked context.
               while (true) {
                  val data: FloatArray = ctx.get("float_array_output") as? FloatArray
                     ?: throw PitayaException("cannot get data from float_array_output may be previous task failed", "runtime")

                  val labels = TextPostProcessor.labels
                  val outputData: List<Float> = ArrayUtils.boxFloats(data)
                  val useBig: Boolean = useBigModel.value as Boolean
                  println(
                     StringBuilders.release(
                        StringBuilders.acquire().append("get outout data\uff0cdata size: ").append(outputData.size)
                     )
                  )
                  val floats: FloatArray = CollectionsJVM.toFloatArray(outputData)

                  val decoded: List<*> = try {
                     val size: Int = (if (useBig) LabelSets.fullLabels() else LabelSets.basicLabels()).size
                     // With fewer floats than labels, a single empty result with score 0 is used
                     // instead of decoding.
                     if (floats.size / size <= 0) {
                        println("warnning:data format error")
                        listOf(Pair("", 0.0F))
                     } else {
                        // Example: 300 floats with 100 labels reshape to 1x3x100. argmax and
                        // maxScores then each hold three entries, which are flattened for decode.
                        val reshaped = TextPostProcessor.reshape(floats, intArrayOf(1, -1, size))
                        // 每个位置取得分最高的下标
                        val argmax: Array<IntArray> = Array(reshaped.size) { i ->
                           IntArray(reshaped[i].size) { j ->
                              reshaped[i][j].withIndex().maxByOrNull { it.value }?.index ?: 0
                           }
                        }
                        // 每个位置的最高得分
                        val maxScores: Array<FloatArray> = Array(reshaped.size) { i ->
                           FloatArray(reshaped[i].size) { j ->
                              ArrayUtils.maxOrNull(reshaped[i][j]) ?: 0.0F
                           }
                        }
                        TextPostProcessor.decode(ArrayUtils.flatten(argmax), ArrayUtils.flatten(maxScores), useBig)
                     }
                  } catch (e: Exception) {
                     // Any decoding failure is logged and reported, and yields the same empty
                     // placeholder, so the loop carries on.
                     println(
                        StringBuilders.release(
                           StringBuilders.acquire().append("handle the error: ").append(e.message)
                        )
                     )
                     ViewUtils5.reportException(e)
                     listOf(Pair("", 0.0F))
                  }

                  val box: RotatedRect? = ctx.values["box"] as? RotatedRect
                  val img: Bitmap? = ctx.values["img"] as? Bitmap
                  result.add(ValueTriple(decoded, box, img))
                  // Each iteration overwrites this output on the head context, so it ends up
                  // holding the last decoded result.
                  taskCtx.putOutputs(MapUtils.singletonMap(Pair("rec_text_result", decoded)))
                  val next: TaskContext? = ctx.next
                  if (next == null) {
                     // The collected list of (decoded, box, img) triples is written to the head
                     // context after the last node. box or img may be null.
                     taskCtx.putInputs(MapUtils.singletonMap(Pair("final_output", result)))
                     break
                  }
                  ctx = next
               }
            }
         }
      }
   }

   /**
    * These lifecycle hooks delegate entirely to EnvReadyUtils.
    */
   public override fun onStart(taskCallback: TaskCallback2<Any>): Any {
      return EnvReadyUtils.signalSuccess(this, taskCallback)
   }

   public override suspend fun onFinish(result: ContinuationResultAdapter2<Any>): Any? {
      return EnvReadyUtils.finishWith(result)
   }

   public override suspend fun onPrepare(envGlobal: TarsEnvObservableCoroutine) {
      return EnvReadyUtils.awaitReady(envGlobal)
   }

   public override fun isAsync(): Boolean {
      return true;
   }

   public override fun isSingleUse(): Boolean {
      return true;
   }

   public override fun getName(): String {
      return taskName;
   }
}
