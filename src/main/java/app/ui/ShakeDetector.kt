/*
 * Detects a shake gesture from three-axis sensor samples. Each sample whose squared magnitude
 * reaches the speed threshold either starts a new gesture or, when it points against the previous
 * sample, counts a direction change. Once enough changes have accumulated over at least the
 * minimum gesture duration, a PanelView stamped with the sample time is posted through the
 * main-thread handler. Samples are then ignored until the cooldown ends.
 */
package app.ui

import Y.ARunnableS82S0200000_16
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shake.setting.ShakeSensorConfig
import java.util.concurrent.atomic.AtomicBoolean

class ShakeDetector(
    private val sensorManager: SensorManager,
    private val shakeListener: (PanelView) -> Boolean
) : SensorEventListener {
    companion object {
        const val SHAKE_TEMP_CACHE = "shake_temp_config"

        // Opens the shake config repository once when the class is loaded.
        init {
            Keva.getRepo(SHAKE_TEMP_CACHE)
        }
    }

    private val handler by LazyFactory2.create { Handler(Looper.getMainLooper()) }

    private val triggered = AtomicBoolean(false)
    private var lastEventTimestamp = -1L
    private var cooldownUntil = -1L

    private val requiredDirectionChanges = ShakeSensorSettings.configLazy.value.directionChangeTimes
    private val minGestureDuration = ShakeSensorSettings.configLazy.value.gestureDuration
    /**
     * Compared against SensorEvent timestamps, which are in nanoseconds, so these are 2 s for a
     * whole gesture and 0.5 s between strong samples.
     */
    private val maxGestureWindow = 2000000000L
    private val maxSampleGap = 500000000L
    private val cooldownDuration = ShakeSensorSettings.configLazy.value.gestureInterval
    private val speedThreshold = ShakeSensorSettings.configLazy.value.speedThreshold
    private val samplingPeriodUs = 150000

    private var gestureStarted = false
    private var gestureStartTimestamp = -1L
    private var directionChangeCount = 0
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f

    fun resetGestureState() {
        // This also clears the cooldown, which is why the trigger path calls it before setting
        // cooldownUntil.
        cooldownUntil = -1L
        gestureStarted = false
        gestureStartTimestamp = -1L
        directionChangeCount = 0
        lastX = 0f
        lastY = 0f
        lastZ = 0f
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        val timestamp = event.timestamp

        // Samples inside the cooldown are dropped, and any gesture begun earlier is discarded.
        if (timestamp < cooldownUntil) {
            if (gestureStarted) resetGestureState()
            return
        }

        val values = event.values ?: return
        if (values.size < 3) return

        val x = values[0]
        val y = values[1]
        val z = values[2]
        // Squared magnitude is compared with no square root; for example, (3, 4, 0) gives 25.
        if (x * x + y * y + z * z < speedThreshold) return

        // lastEventTimestamp only advances for samples that pass the threshold, so the gap is
        // measured between strong samples.
        if (!gestureStarted
            || timestamp - lastEventTimestamp >= maxSampleGap
            || timestamp - gestureStartTimestamp >= maxGestureWindow
        ) {
            resetGestureState()
            gestureStarted = true
            gestureStartTimestamp = timestamp
        } else {
            // A negative dot product means successive vectors are more than 90 degrees apart; for
            // example, (1,0,0) followed by (-1,0,0) gives -1.
            val dot = lastX * x + lastY * y + lastZ * z
            if (dot < 0f) directionChangeCount++
        }

        if (directionChangeCount >= requiredDirectionChanges && timestamp - gestureStartTimestamp >= minGestureDuration) {
            val shakeEvent = PanelView(timestamp)
            handler.runIfValid(ARunnableS82S0200000_16(shakeEvent, this, 45))
            resetGestureState()
            cooldownUntil = timestamp + cooldownDuration
        }

        lastEventTimestamp = timestamp
        lastX = x
        lastY = y
        lastZ = z
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
