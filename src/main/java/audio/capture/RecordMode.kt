package audio.capture

/** Recording source: microphone, system playback (MediaProjection), or both mixed. */
enum class RecordMode(private val title: String) {
    MIC("外录麦克风"),
    SYSTEM("内录系统声音"),
    MIX("麦克风+系统声音");

    fun getTitle() = title
}
