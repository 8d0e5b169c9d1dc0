package config

/**
 * Choices offered by the format grids and the rate dialog. Every bit-rate type key is
 * [bitRateType], so BitRateDialog shows the bit-rate list for it and the sample rates otherwise.
 */
object BitRateOptions {
    const val bitRateType = "bitRate"
    const val samplingRateType = "samplingRate"

    /** kbps */
    val bitRates = listOf(64, 96, 128, 192, 256, 320)

    /** Hz */
    val sampleRates = listOf(8000, 16000, 22050, 32000, 44100, 48000)

    private val formats = listOf("mp3", "wav", "aac", "m4a", "flac", "ogg")

    fun bitRateType() = bitRateType

    fun samplingRateType() = samplingRateType

    fun formats() = formats

    fun getFormats() = formats

    fun formatList() = formats

    /** Item 0 is the untouched voice; 1-4 are the presets AudioAdjustActivity applies by position. */
    fun getEffectNames() = listOf("原声", "小黄人", "半兽人", "中性音", "迷糊糊")
}
