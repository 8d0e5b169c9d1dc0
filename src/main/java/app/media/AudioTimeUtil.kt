package app.media

object AudioTimeUtil {
    /** Longest fade in whole seconds for a span of ms: half the span, so fade-in and fade-out don't overlap, and at most 10. */
    fun maxFadeTime(ms: Long): Int = (ms / 2000).coerceIn(0, 10).toInt()

    fun getSeconds(ms: Long): Int = (ms / 1000).toInt()
}
