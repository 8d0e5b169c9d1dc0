package com.evdador.adextraction.manager.ffmpeg;

public class FfmpegCommands2 {


    /**
     * @param because 开始时间，单位毫秒
     * @param to      结束时间，单位毫秒
     */
    public static String buildTrimCommand(String source, int because, int to, String outPutPath) {
        // Milliseconds are cut to whole seconds by integer division, so 1500 and 1999 both become
        // 1. The result starts with a space and has no program name.
        StringBuilder stringBuilder = new StringBuilder();
        // -strict -2 lets ffmpeg use its experimental encoders.
        stringBuilder
                .append(" -i ")
                .append("'" + source + "'")
                .append(" ")
                .append("-ss")
                .append(" ")
                .append(because / 1000)
                .append(" ")
                .append("-to")
                .append(" ")
                .append(to / 1000)
                .append(" ")
                .append("-strict")
                .append(" ")
                .append("-2")
                .append(" ")
                .append(outPutPath);
        return stringBuilder.toString();

    }

    /**
     * @param volumeDb 音量调整值，单位 dB
     */
    public static String buildVolumeCommand(String source, int volumeDb, String outPutPath) {
        // For volumeDb -6 the filter is "volume=-6dB"; negative values lower the volume.
        String filter = " volume=" + volumeDb + "dB ";
        return "-i '" + source + "' -af " + filter + outPutPath;
    }

}
