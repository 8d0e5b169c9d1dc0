// Stand-in for the ffmpeg library's statistics (obfuscated, not served on Maven Central): processed output time.
package x0;

public final class p_2 {
    private final long timeMs;

    p_2(long timeMs) {
        this.timeMs = timeMs;
    }

    /** Output time processed so far, in milliseconds. */
    public long a() {
        return timeMs;
    }
}
