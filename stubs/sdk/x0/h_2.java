// Stand-in for the ffmpeg library's log entry (obfuscated, not served on Maven Central): one line of ffmpeg's stderr.
package x0;

public final class h_2 {
    private final String message;

    h_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
