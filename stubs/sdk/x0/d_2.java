// Stand-in for the ffmpeg library behind manager/ffmpeg/FFmpegHelper.kt (obfuscated, not served on Maven Central):
// runs each command with Debian's /usr/bin/ffmpeg on a worker thread and reports logs, progress and the return code.
package x0;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class d_2 {
    public interface CompleteCallback { void apply(e_2 session); }
    public interface LogCallback { void apply(h_2 log); }
    public interface StatisticsCallback { void apply(p_2 statistics); }

    private static final String FFMPEG = "/usr/bin/ffmpeg";

    private d_2() {}

    /** Starts the command (arguments without the program name) and returns at once; callbacks run on the worker thread. */
    public static void b(String command, CompleteCallback complete, LogCallback log, StatisticsCallback statistics) {
        e_2 session = new e_2(command);
        Thread worker = new Thread(() -> run(session, complete, log, statistics), "ffmpeg");
        worker.setDaemon(true);
        worker.start();
    }

    private static void run(e_2 session, CompleteCallback complete, LogCallback log, StatisticsCallback statistics) {
        List<String> args = new ArrayList<>(Arrays.asList(FFMPEG, "-y", "-hide_banner", "-nostdin", "-nostats", "-progress", "pipe:1"));
        args.addAll(split(session.command));
        Process process = null;
        int rc;
        try {
            process = new ProcessBuilder(args).start();
            InputStream stderr = process.getErrorStream();
            Thread logReader = new Thread(() -> readLog(stderr, log), "ffmpeg-log");
            logReader.start();
            readProgress(process.getInputStream(), statistics);
            rc = process.waitFor();
            logReader.join();
        } catch (IOException e) {
            log.apply(new h_2(String.valueOf(e.getMessage())));
            rc = 1;
        } catch (InterruptedException e) {
            process.destroy();
            rc = m_2.CANCEL;
        }
        session.returnCode = rc;
        complete.apply(session);
    }

    private static void readLog(InputStream in, LogCallback log) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                log.apply(new h_2(line));
            }
        } catch (IOException ignored) {
        }
    }

    // "-progress pipe:1" writes key=value blocks ending in "progress=continue|end";
    // out_time_us and (despite its name) out_time_ms both hold microseconds.
    private static void readProgress(InputStream in, StatisticsCallback statistics) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            long timeUs = -1;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("out_time_us=") || line.startsWith("out_time_ms=")) {
                    try {
                        timeUs = Long.parseLong(line.substring(line.indexOf('=') + 1).trim());
                    } catch (NumberFormatException ignored) {
                    }
                } else if (line.startsWith("progress=") && timeUs >= 0) {
                    statistics.apply(new p_2(timeUs / 1000));
                }
            }
        }
    }

    // Splits like a shell: blanks separate arguments, '...' and "..." quote, and adjacent pieces join ('a'"'"'b' is a'b).
    static List<String> split(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArg = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0;
                else current.append(c);
            } else if (c == '\'' || c == '"') {
                quote = c;
                inArg = true;
            } else if (Character.isWhitespace(c)) {
                if (inArg) {
                    args.add(current.toString());
                    current.setLength(0);
                    inArg = false;
                }
            } else {
                current.append(c);
                inArg = true;
            }
        }
        if (inArg) args.add(current.toString());
        return args;
    }
}
