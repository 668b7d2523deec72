package com.bytedance.fly_main_color

import app.ui.BitmapSource3
import app.ui.MainColorConfig2
import kotlin.math.atan2
import kotlin.math.cbrt
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stands for the maker's main colour library (fly_main_color): it picks the main colours of a
 * bitmap. A source's pixels are counted in a 4-bit-per-channel histogram; its fourteen most
 * frequent bins (their mean colours and counts) are the candidates of a [MainColorConfig2], whose
 * extraction ([extractColors]) merges candidates closer than the merging tolerance, weighs them by
 * their share and puts first those whose OKLCH chroma and lightness fall in the config's ranges.
 */
object FlyMainColor {
    private const val CANDIDATES = 14
    private const val MAX_SAMPLES = 40000

    @JvmField
    val LIZ: FlyMainColor = this

    @JvmStatic
    val instance: FlyMainColor
        get() = this

    /** The candidates of the source, ready for extraction with the default parameters. */
    fun LIZ(source: BitmapSource3): MainColorConfig2 {
        val pixels = source.pixels()
        val step = maxOf(1, pixels.size / MAX_SAMPLES)
        val counts = IntArray(4096)
        val sums = Array(4096) { LongArray(3) }
        var i = 0
        while (i < pixels.size) {
            val p = pixels[i]
            i += step
            if ((p ushr 24) < 128) {
                continue
            }
            val r = (p shr 16) and 0xFF
            val g = (p shr 8) and 0xFF
            val b = p and 0xFF
            val bin = ((r shr 4) shl 8) or ((g shr 4) shl 4) or (b shr 4)
            counts[bin]++
            sums[bin][0] += r.toLong()
            sums[bin][1] += g.toLong()
            sums[bin][2] += b.toLong()
        }
        val top = counts.indices.filter { counts[it] > 0 }.sortedByDescending { counts[it] }.take(CANDIDATES)
        val colors = IntArray(CANDIDATES)
        val histogram = IntArray(CANDIDATES)
        top.forEachIndexed { k, bin ->
            val n = counts[bin]
            colors[k] = (0xFF shl 24) or ((sums[bin][0] / n).toInt() shl 16) or
                ((sums[bin][1] / n).toInt() shl 8) or (sums[bin][2] / n).toInt()
            histogram[k] = n
        }
        return MainColorConfig2(top.size, colors, histogram)
    }

    fun extract(source: BitmapSource3): MainColorConfig2 = LIZ(source)

    fun load(source: BitmapSource3): MainColorConfig2 = LIZ(source)

    fun create(source: BitmapSource3): MainColorConfig2 = LIZ(source)

    @JvmStatic
    fun from(source: BitmapSource3): MainColorConfig2 = LIZ(source)

    /**
     * Runs the extraction on the config's candidates (colours in `paletteColors`, counts in
     * `paletteSecondary`, the first `count` entries): the chroma weight is the merging tolerance
     * (OKLab distance in hundredths), the blend parameters are the chroma range, the lightness
     * range and the share (of the largest) that an in-range colour needs to go first; the
     * lightness bias (in hundredths) is added to each result's lightness. Writes the results in
     * order (colours, counts, shares in thousandths in `paletteTertiary`) and answers their number.
     */
    @JvmStatic
    fun extractColors(config: MainColorConfig2): Int {
        val n = minOf(config.count, config.paletteColors.size)
        val colors = ArrayList<IntArray>()
        for (k in 0 until n) {
            if (config.paletteSecondary[k] > 0) {
                colors.add(intArrayOf(config.paletteColors[k], config.paletteSecondary[k]))
            }
        }
        colors.sortByDescending { it[1] }
        val merged = ArrayList<IntArray>()
        for (c in colors) {
            val into = merged.firstOrNull { distance(it[0], c[0]) * 100f < config.chromaWeight }
            if (into != null) into[1] += c[1] else merged.add(c)
        }
        val total = merged.sumOf { it[1] }.coerceAtLeast(1)
        val largest = merged.firstOrNull()?.get(1) ?: 0
        val (inRange, rest) = merged.partition {
            val lch = rgbToOklch(it[0])
            lch[1] >= config.chromaBias && lch[1] <= config.gammaValue &&
                lch[0] >= config.hueBias && lch[0] <= config.saturationScale &&
                it[1] >= largest * config.brightnessScale
        }
        val ordered = inRange + rest
        ordered.forEachIndexed { k, c ->
            config.paletteColors[k] = addLightness(c[0], config.lightnessBias / 100f)
            config.paletteSecondary[k] = c[1]
            config.paletteTertiary[k] = c[1] * 1000 / total
        }
        return ordered.size
    }

    /** The colour's OKLCH lightness (0..1), chroma and hue (degrees, 0..360). */
    @JvmStatic
    fun rgbToOklch(color: Int): FloatArray {
        val lab = toOklab(color)
        val c = sqrt(lab[1] * lab[1] + lab[2] * lab[2])
        var h = Math.toDegrees(atan2(lab[2], lab[1]).toDouble()).toFloat()
        if (h < 0f) h += 360f
        return floatArrayOf(lab[0], c, h)
    }

    private fun distance(a: Int, b: Int): Float {
        val x = toOklab(a)
        val y = toOklab(b)
        val dl = x[0] - y[0]
        val da = x[1] - y[1]
        val db = x[2] - y[2]
        return sqrt(dl * dl + da * da + db * db)
    }

    private fun linear(c: Int): Float {
        val v = c / 255f
        return if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
    }

    private fun gamma(v: Float): Int {
        val c = if (v <= 0.0031308f) v * 12.92f else 1.055f * v.pow(1f / 2.4f) - 0.055f
        return (c * 255f + 0.5f).toInt().coerceIn(0, 255)
    }

    private fun toOklab(color: Int): FloatArray {
        val r = linear((color shr 16) and 0xFF)
        val g = linear((color shr 8) and 0xFF)
        val b = linear(color and 0xFF)
        val l = cbrt(0.4122214708f * r + 0.5363325363f * g + 0.0514459929f * b)
        val m = cbrt(0.2119034982f * r + 0.6806995451f * g + 0.1073969566f * b)
        val s = cbrt(0.0883024619f * r + 0.2817188376f * g + 0.6299787005f * b)
        return floatArrayOf(
            0.2104542553f * l + 0.7936177850f * m - 0.0040720468f * s,
            1.9779984951f * l - 2.4285922050f * m + 0.4505937099f * s,
            0.0259040371f * l + 0.7827717662f * m - 0.8086757660f * s,
        )
    }

    private fun addLightness(color: Int, delta: Float): Int {
        if (delta == 0f) return color
        val lch = rgbToOklch(color)
        val lightness = (lch[0] + delta).coerceIn(0f, 1f)
        val hue = Math.toRadians(lch[2].toDouble())
        val a = (lch[1] * cos(hue)).toFloat()
        val b = (lch[1] * sin(hue)).toFloat()
        val l = (lightness + 0.3963377774f * a + 0.2158037573f * b).pow(3)
        val m = (lightness - 0.1055613458f * a - 0.0638541728f * b).pow(3)
        val s = (lightness - 0.0894841775f * a - 1.2914855480f * b).pow(3)
        val r = gamma(4.0767416621f * l - 3.3077115913f * m + 0.2309699292f * s)
        val g = gamma(-1.2684380046f * l + 2.6097574011f * m - 0.3413193965f * s)
        val bl = gamma(-0.0041960863f * l - 0.7034186147f * m + 1.7076147010f * s)
        return (color and 0xFF000000.toInt()) or (r shl 16) or (g shl 8) or bl
    }
}
