// Stand-in for the ffmpeg library's session (obfuscated, not served on Maven Central): the command and its return code.
package x0;

public final class e_2 {
    final String command;
    volatile int returnCode;

    e_2(String command) {
        this.command = command;
    }

    /** The ffmpeg process's exit code (see m_2). */
    public int j() {
        return returnCode;
    }

    @Override
    public String toString() {
        return "e_2{returnCode=" + returnCode + ", command=" + command + "}";
    }
}
