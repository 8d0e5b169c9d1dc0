package com.evdador.adextraction.manager.ffmpeg;

public class FfmpegVideoCommands {


    /**
     * @param from    开始时间，单位毫秒
     * @param to      结束时间，单位毫秒
     */
    public static String buildTrimCommand(String source, int from, int to, String outPutPath) {
        // Milliseconds become fractional seconds, so 1500 becomes 1.5. The result starts with a
        // space and has no program name.
        StringBuilder stringBuilder = new StringBuilder();
        // -strict -2 lets ffmpeg use its experimental encoders.
        stringBuilder
                .append(" -i ")
                .append(FfmpegCommands.quoteArg(source))
                .append(" ")
                .append("-ss")
                .append(" ")
                .append(from / 1000.0)
                .append(" ")
                .append("-to")
                .append(" ")
                .append(to / 1000.0)
                .append(" ")
                .append("-strict")
                .append(" ")
                .append("-2")
                .append(" ")
                .append(FfmpegCommands.quoteArg(outPutPath));
        return stringBuilder.toString();

    }

    /**
     * @param volumeDb 音量调整值，单位 dB
     */
    public static String buildVolumeCommand(String source, int volumeDb, String outPutPath) {
        // For volumeDb -6 the filter is "volume=-6dB"; negative values lower the volume.
        String filter = " volume=" + volumeDb + "dB ";
        return "-i " + FfmpegCommands.quoteArg(source) + " -af " + filter + FfmpegCommands.quoteArg(outPutPath);
    }

}
