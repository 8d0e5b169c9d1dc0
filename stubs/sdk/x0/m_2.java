// Stand-in for the ffmpeg library's return-code checks (obfuscated, not served on Maven Central).
package x0;

public final class m_2 {
    /** ffmpeg exits with 255 when it is interrupted; the stand-in also reports it for an interrupted worker. */
    static final int CANCEL = 255;

    private m_2() {}

    public static boolean c(int returnCode) {
        return returnCode == 0;
    }

    public static boolean b(int returnCode) {
        return returnCode == CANCEL;
    }
}
