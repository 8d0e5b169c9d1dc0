package constant

import config.BitRateOptions

/** Type keys AudioTapeActivity passes to BitRateDialog.showWithType. */
object RateType {
    fun quality() = BitRateOptions.bitRateType

    fun sample() = BitRateOptions.samplingRateType
}
