/*
 * Builds ffmpeg argument strings for audio work: trimming, tempo, volume, fades, denoise, format
 * conversion, mixing, concatenation, crossfades, tags, pitch and waveform images. Every method
 * returns one string without the program name and holds no state, so calls can come in any order.
 * Paths and tag values go through quoteArg, so each becomes one single-quoted token. Several
 * builders share buildTempoFilter, codecArgs and channelPanFilter, so a change to one of these
 * helpers changes every command that uses it.
 */
package com.evdador.adextraction.manager.ffmpeg

import com.evdador.adextraction.bean.MediaInfo
import java.util.Locale
import kotlin.math.abs

object FfmpegCommands {

    /**
     * Builds one -af chain in the order pan, denoise, tempo, then fades, and appends the codec
     * arguments for the chosen format; when no filter is needed the -af option is left out
     * entirely.
     */
    fun processCommand(
        audioPath: String,
        dstPath: String,
        speedRatio: Float,
        fadeIn: Int,
        fadeOut: Int,
        durationMs: Long,
        denoiseLevel: Int,
        format: String,
        sampleRate: Int,
        channelMode: String,
        bitrate: Int
    ): String {
        // Filters are joined with commas into a single linear chain, so the order they are added
        // here is the order ffmpeg applies them.
        val filters = mutableListOf<String>()

        val pan = channelPanFilter(channelMode)
        if (pan != null) filters.add(pan)

        // Levels 1 to 3 raise the highpass cutoff and lower the lowpass cutoff while raising
        // afftdn reduction; any other positive level uses the level 1 filter, and zero or negative
        // adds nothing. This table must stay equal to the one in denoiseCommand.
        if (denoiseLevel > 0) {
            val noiseFilter = when (denoiseLevel) {
                1 -> "highpass=f=80,lowpass=f=12000,afftdn=nr=6:nf=-25"
                2 -> "highpass=f=100,lowpass=f=10000,afftdn=nr=12:nf=-25"
                3 -> "highpass=f=150,lowpass=f=8000,afftdn=nr=20:nf=-20"
                else -> "highpass=f=80,lowpass=f=12000,afftdn=nr=6:nf=-25"
            }
            filters.add(noiseFilter)
        }

        // A zero or negative ratio is treated as 1.0, and ratios within 0.01 of 1.0 add no tempo
        // filter; for example 1.005 gives a difference of 0.005, so needSpeed is false and the
        // audio is left at its speed.
        val speed = if (speedRatio <= 0) 1.0f else speedRatio
        val needSpeed = abs(speed - 1.0f) > 0.01f
        if (needSpeed) filters.add(buildTempoFilter(speed))

        // Fade-out start has to be measured on the sped-up timeline
        val effectiveDuration = if (needSpeed) {
            (durationMs / 1000.0) / speed
        } else {
            durationMs / 1000.0
        }

        // The fade-in starts at zero, so tempo does not change where it begins; the duration is in
        // seconds.
        if (fadeIn > 0) filters.add("afade=t=in:ss=0:d=$fadeIn")
        if (fadeOut > 0) {
            // Example: durationMs 60000 at speed 1.5 gives 40.0 s, and fadeOut 3 gives st=37.0; if
            // fadeOut is longer than the clip, max clamps the start to 0.0.
            val st = kotlin.math.max(0.0, effectiveDuration - fadeOut)
            filters.add("afade=t=out:st=$st:d=$fadeOut")
        }

        val command = StringBuilder()
        command.append("-i ")
        command.append(quoteArg(audioPath))
        if (filters.isNotEmpty()) {
            command.append(" -af ").append(filters.joinToString(","))
        }
        // codecArgs returns text that begins and ends with a space, which separates it from the
        // filter part and from the quoted destination path.
        command.append(codecArgs(format, sampleRate, bitrate))
        command.append(quoteArg(dstPath))
        return command.toString()
    }

    /**
     * Uses buildTempoFilter so that factors outside atempo's 0.5 to 2.0 range become a chain of
     * atempo filters.
     */
    fun tempoCommand(audioPath: String, tempo: Float, dstPath: String): String {
        val filter = buildTempoFilter(tempo)
        return "-i ${quoteArg(audioPath)} -filter:a $filter -vn -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * volumeDb is put into the filter with a dB suffix, so -6 becomes volume=-6dB and 0 leaves the
     * level unchanged.
     */
    fun volumeCommand(audioPath: String, volumeDb: Int, dstPath: String): String {
        val filter = "volume=${volumeDb}dB"
        return "-i ${quoteArg(audioPath)} -af $filter -vn -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * The output settings are fixed: 64k MP3, 44100 Hz and mono (-ac 1), whatever the input
     * format.
     */
    fun mp3ConvertCommand(audioPath: String, dstPath: String): String {
        return "-i ${quoteArg(audioPath)} -b:a 64k -acodec mp3 -ar 44100 -ac 1 -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * amix with duration=longest keeps going until the longer input ends, and dropout_transition=0
     * sets the transition time to zero when the shorter input ends; the result is encoded as
     * stereo MP3.
     */
    fun mixTwoCommand(firstPath: String, secondPath: String, dstPath: String): String {
        return "-i ${quoteArg(firstPath)} -i ${quoteArg(secondPath)} -filter_complex " +
            "[0:a][1:a]amix=inputs=2:duration=longest:dropout_transition=0[out] -map [out] " +
            "-vn -acodec libmp3lame -ac 2 -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * Trims each input to its own window in milliseconds, scales each by its volume factor, and
     * mixes them with duration=shortest, so the output stops when the shorter trimmed part ends.
     */
    fun shortestMixCommand(
        firstPath: String?,
        firstStart: Double?,
        firstEnd: Double?,
        firstVolume: Double?,
        secondPath: String?,
        secondStart: Double?,
        secondEnd: Double?,
        secondVolume: Double?,
        dstPath: String?
    ): String {
        // The atrim bounds get an ms suffix so the values are read as milliseconds.
        // asetpts=PTS-STARTPTS resets each trimmed stream to start at time zero, so both parts
        // line up at the start of the mix.
        return "-i ${quoteArg(firstPath)} -i ${quoteArg(secondPath)} -filter_complex " +
            "[0:a]atrim=$firstStart" +
            "ms:$firstEnd" +
            "ms,asetpts=PTS-STARTPTS[aud1];" +
            "[1:a]atrim=$secondStart" + "ms" +
            ":$secondEnd" + "ms,asetpts=PTS-STARTPTS[aud2];" +
            "[aud1]volume=$firstVolume[a0];[aud2]volume=$secondVolume[a1];" +
            "[a0][a1]amix=inputs=2:duration=shortest[out] -map [out] " +
            "-vn -acodec libmp3lame -ac 2 -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * Same trimming and volume steps as mixCommand, but the second part is repeated by aloop with
     * loop=-1 (endless) and a 2e+09 sample buffer. The output length is that of the first part
     * because amix uses duration=first.
     */
    fun loopMixCommand(
        firstPath: String?,
        firstStart: Double?,
        firstEnd: Double?,
        firstVolume: Double?,
        secondPath: String?,
        secondStart: Double?,
        secondEnd: Double?,
        secondVolume: Double?,
        dstPath: String?
    ): String {
        // The graph labels run aud1/aud2 after trimming, a0/a1 after volume, and aud3 for the
        // looped second part, which is the only stream fed with a0 into amix.
        return " -i ${quoteArg(firstPath)} -i ${quoteArg(secondPath)} -filter_complex " +
            "[0:a]atrim=$firstStart" +
            "ms:$firstEnd" +
            "ms,asetpts=PTS-STARTPTS[aud1];" +
            "[1:a]atrim=$secondStart" + "ms" +
            ":$secondEnd" + "ms,asetpts=PTS-STARTPTS[aud2];" +
            "[aud1]volume=$firstVolume[a0];[aud2]volume=$secondVolume[a1];" +
            "[a1]aloop=loop=-1:size=2e+09[aud3];[a0][aud3]amix=inputs=2:duration=first[out] -map [out] " +
            "-acodec libmp3lame -ac 2 -vn -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * Same trimming and volume steps as shortestMixCommand, but with duration=first, so the first
     * part sets the output length and the second is cut off or ends early.
     */
    fun mixCommand(
        firstPath: String?,
        firstStart: Double?,
        firstEnd: Double?,
        firstVolume: Double?,
        secondPath: String?,
        secondStart: Double?,
        secondEnd: Double?,
        secondVolume: Double?,
        dstPath: String?
    ): String {
        return "-i ${quoteArg(firstPath)} -i ${quoteArg(secondPath)} -filter_complex " +
            "[0:a]atrim=$firstStart" +
            "ms:$firstEnd" +
            "ms,asetpts=PTS-STARTPTS[aud1];" +
            "[1:a]atrim=$secondStart" + "ms" +
            ":$secondEnd" + "ms,asetpts=PTS-STARTPTS[aud2];" +
            "[aud1]volume=$firstVolume[a0];[aud2]volume=$secondVolume[a1];" +
            "[a0][a1]amix=inputs=2:duration=first[out] -map [out] " +
            "-vn -acodec libmp3lame -ac 2 -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * Opens the same file as two inputs, so one copy is trimmed from 0 to firstEnd and the other
     * from secondStart to secondEnd. The two parts are then joined, scaled by volume, faded and
     * finally tempo-changed.
     */
    fun segmentConcatCommand(
        audioPath: String?,
        firstEnd: Long,
        secondStart: Long,
        secondEnd: Long,
        fadeIn: Int,
        fadeOut: Int,
        volume: Float,
        tempo: Float,
        dstPath: String?
    ): String {
        // The fade-out start in seconds is the joined length minus fadeOut. Example: firstEnd
        // 10000, secondStart 20000, secondEnd 35000 gives 25000 ms, which is 25.0 s, and fadeOut 2
        // gives st=23.0. Fades run before atempo, so this time is measured on the timeline before
        // the tempo change.
        val duration = (firstEnd + (secondEnd - secondStart)).toDouble() / 1000 - fadeOut
        // concat with n=2:v=0:a=1 joins the two trimmed audio streams end to end into a2; volume
        // then applies the float factor to give a3.
        var command = "[0:a]atrim=0ms:" + firstEnd + "ms,asetpts=PTS-STARTPTS[a0];" +
            "[1:a]atrim=" + secondStart + "ms:" + secondEnd + "ms,asetpts=PTS-STARTPTS[a1];[a0][a1]concat=n=2:v=0:a=1[a2];" +
            "[a2]volume=" + volume + "[a3]"
        // The four branches cover each mix of a zero or non-zero fadeIn and fadeOut, so that only
        // the fades that are asked for are put in the chain. Each branch still ends with atempo at
        // the given tempo.
        if (fadeIn != 0 && fadeOut != 0) {
            command += ";[a3]afade=t=in:ss=0:d=" + fadeIn + "[a4];[a4]afade=t=out:st=" + duration + ":d=" + fadeOut + "[a5];"+
                "[a5]atempo=$tempo"
        } else if (fadeIn != 0 && fadeOut == 0) {
            command += ";[a3]afade=t=in:ss=0:d=" + fadeIn + "[a4];" +
                "[a4]atempo=$tempo"
        } else if (fadeIn == 0 && fadeOut != 0) {
            command += ";[a3]afade=t=out:st=" + duration + ":d=" + fadeOut + "[a4];" +
                "[a4]atempo=$tempo"
        }else{
            command += ";[a3]atempo=$tempo"
        }
        // The same quoted path is passed twice, because inputs 0 and 1 in the graph both refer to
        // this one file.
        return " -i ${quoteArg(audioPath)} -i ${quoteArg(audioPath)} -filter_complex " + command + " -vn -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * Supports only lists of 2 to 10 files, with one hard-coded branch per size. Any other size
     * adds just the first input and no filter graph, and an empty list fails when mList[0] is
     * read.
     */
    fun crossfadeCommand(mList: ArrayList<MediaInfo>, durationMs: Int, outputpath: String): String {
         var command = StringBuilder("-i ${quoteArg(mList[0].path)}")
         // With two inputs one acrossfade joins them directly, with triangular curves on both
         // sides and no asetnsamples step.
         if (mList.size == 2) {
             command.append(" -i ${quoteArg(mList[1].path)} -filter_complex [0:a][1:a]acrossfade=d=$durationMs:c1=tri:c2=tri")
         } else if (mList.size == 3) {
             // From three inputs up, each stream first goes through asetnsamples=256. The
             // crossfades are then chained left to right: the result of one acrossfade is labelled
             // a01, a02 and so on and becomes the first input of the next.
             command.append(" -i ${quoteArg(mList[1].path)} -i ${quoteArg(mList[2].path)} -filter_complex [0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[0a][1a]acrossfade=d=$durationMs:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$durationMs:c1=tri:c2=tri")
         } else if (mList.size == 4) {
             command.append(" -i ${quoteArg(mList[1].path)} -i ${quoteArg(mList[2].path)} -i ${quoteArg(mList[3].path)} -filter_complex [0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[0a][1a]acrossfade=d=$durationMs:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$durationMs:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$durationMs:c1=tri:c2=tri")
         } else if (mList.size == 5) {
             command.append(" -i ${quoteArg(mList[1].path)} -i ${quoteArg(mList[2].path)} -i ${quoteArg(mList[3].path)} -i ${quoteArg(mList[4].path)} -filter_complex [0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[0a][1a]acrossfade=d=$durationMs:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$durationMs:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$durationMs:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$durationMs:c1=tri:c2=tri")
         } else if (mList.size == 6) {
             command.append(" -i ${quoteArg(mList[1].path)} -i ${quoteArg(mList[2].path)} -i ${quoteArg(mList[3].path)} -i ${quoteArg(mList[4].path)} -i ${quoteArg(mList[5].path)} -filter_complex [0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[0a][1a]acrossfade=d=$durationMs:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$durationMs:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$durationMs:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$durationMs:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$durationMs:c1=tri:c2=tri")
         } else if (mList.size == 7) {
             command.append(" -i ${quoteArg(mList[1].path)} -i ${quoteArg(mList[2].path)} -i ${quoteArg(mList[3].path)} -i ${quoteArg(mList[4].path)} -i ${quoteArg(mList[5].path)} -i ${quoteArg(mList[6].path)} -filter_complex [0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[6:a]asetnsamples=256[6a];[0a][1a]acrossfade=d=$durationMs:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$durationMs:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$durationMs:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$durationMs:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$durationMs:c1=tri:c2=tri[a05];[a05][6a]acrossfade=d=$durationMs:c1=tri:c2=tri")
         } else if (mList.size == 8) {
             command.append(" -i ${quoteArg(mList[1].path)} -i ${quoteArg(mList[2].path)} -i ${quoteArg(mList[3].path)} -i ${quoteArg(mList[4].path)} -i ${quoteArg(mList[5].path)} -i ${quoteArg(mList[6].path)} -i ${quoteArg(mList[7].path)} -filter_complex [0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[6:a]asetnsamples=256[6a];[7:a]asetnsamples=256[7a];[0a][1a]acrossfade=d=$durationMs:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$durationMs:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$durationMs:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$durationMs:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$durationMs:c1=tri:c2=tri[a05];[a05][6a]acrossfade=d=$durationMs:c1=tri:c2=tri[a06];[a06][7a]acrossfade=d=$durationMs:c1=tri:c2=tri")
         } else if (mList.size == 9) {
             command.append(" -i ${quoteArg(mList[1].path)} -i ${quoteArg(mList[2].path)} -i ${quoteArg(mList[3].path)} -i ${quoteArg(mList[4].path)} -i ${quoteArg(mList[5].path)} -i ${quoteArg(mList[6].path)} -i ${quoteArg(mList[7].path)} -i ${quoteArg(mList[8].path)} -filter_complex [0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[6:a]asetnsamples=256[6a];[7:a]asetnsamples=256[7a];[8:a]asetnsamples=256[8a];[0a][1a]acrossfade=d=$durationMs:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$durationMs:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$durationMs:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$durationMs:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$durationMs:c1=tri:c2=tri[a05];[a05][6a]acrossfade=d=$durationMs:c1=tri:c2=tri[a06];[a06][7a]acrossfade=d=$durationMs:c1=tri:c2=tri[a07];[a07][8a]acrossfade=d=$durationMs:c1=tri:c2=tri")
         } else if (mList.size == 10) {
             command.append(" -i ${quoteArg(mList[1].path)} -i ${quoteArg(mList[2].path)} -i ${quoteArg(mList[3].path)} -i ${quoteArg(mList[4].path)} -i ${quoteArg(mList[5].path)} -i ${quoteArg(mList[6].path)} -i ${quoteArg(mList[7].path)} -i ${quoteArg(mList[8].path)} -i ${quoteArg(mList[9].path)} -filter_complex [0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[6:a]asetnsamples=256[6a];[7:a]asetnsamples=256[7a];[8:a]asetnsamples=256[8a];[9:a]asetnsamples=256[9a];[0a][1a]acrossfade=d=$durationMs:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$durationMs:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$durationMs:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$durationMs:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$durationMs:c1=tri:c2=tri[a05];[a05][6a]acrossfade=d=$durationMs:c1=tri:c2=tri[a06];[a06][7a]acrossfade=d=$durationMs:c1=tri:c2=tri[a07];[a07][8a]acrossfade=d=$durationMs:c1=tri:c2=tri[a08];[a08][9a]acrossfade=d=$durationMs:c1=tri:c2=tri")
         }
         // The output options are added after whichever branch ran, so every list size ends with
         // the same -vn -preset superfast and quoted output path.
         command.append(" -vn -preset superfast ${quoteArg(outputpath)}")
         return command.toString()
    }
    
    /**
     * Adds every file as an input, delays every input except the first, and concatenates them all
     * in list order.
     */
    fun delayedMixCommand(mList: ArrayList<MediaInfo>, delay: Int, outputpath: String): String {
        val command = StringBuilder()
        // delay is in seconds and adelay expects milliseconds, so 2 becomes 2000.
        val delayMs = delay * 1000
        mList.forEach { file: MediaInfo ->
            command.append(" -i ${quoteArg(file.path)}")
        }
        val number = mList.size
        val delayed = StringBuilder()
        // adelay takes one value per channel separated by |, so both stereo channels are delayed.
        // Example for three files:
        // [1:a]adelay=2000|2000[del1];[2:a]adelay=2000|2000[del2];[0:a][del1][del2]concat=n=3:v=0:a=1[out].
        for (i in 1 until number) {
            delayed.append("[$i:a]adelay=${delayMs}|${delayMs}[del$i];")
        }
        delayed.append("[0:a]")
        for (i in 1 until number) {
            delayed.append("[del$i]")
        }
        // With a single file no delay labels are produced and the graph is just [0:a]concat=n=1.
        delayed.append("concat=n=$number:v=0:a=1[out]")
        command.append(" -filter_complex $delayed -map [out]")
            .append(" -preset superfast ${quoteArg(outputpath)}")
        return command.toString()
    }

    /**
     * Cuts one window out of the file, scales it by volume, adds the requested fades and then
     * changes the tempo. The chain has the same shape as segmentConcatCommand, but with a single
     * input.
     */
    fun trimCommand(
        audioPath: String?,
        startMs: Long,
        endMs: Long,
        fadeIn: Int,
        fadeOut: Int,
        volume: Float,
        tempo: Float,
        dstPath: String?
    ): String {
        // Example: startMs 5000, endMs 20000 and fadeOut 3 give 15.0 - 3 = 12.0 s as the fade-out
        // start. It is measured on the trimmed clip before atempo.
        val duration = (endMs - startMs) / 1000.0 - fadeOut
        var command = "[0:a]atrim=" + startMs + "ms:" + endMs + "ms,asetpts=PTS-STARTPTS[aud1];" +
            "[aud1]volume=" + volume + "[aud2]"
        // The labels move one step for each filter added (aud2, aud3, aud4), so each branch ends
        // with atempo reading the last label that was produced.
        if (fadeIn != 0 && fadeOut != 0) {
            command += ";[aud2]afade=t=in:ss=0:d=" + fadeIn + "[aud3];[aud3]afade=t=out:st=" + duration + ":d=" + fadeOut + "[aud4];" +
                "[aud4]atempo=$tempo"
        } else if (fadeIn != 0 && fadeOut == 0) {
            command += ";[aud2]afade=t=in:ss=0:d=" + fadeIn + "[aud3];" +
                "[aud3]atempo=$tempo"
        } else if (fadeIn == 0 && fadeOut != 0) {
            command += ";[aud2]afade=t=out:st=" + duration + ":d=" + fadeOut + "[aud3];" +
                "[aud3]atempo=$tempo"
        } else {
            command += ";[aud2]atempo=$tempo"
        }
        return "-i ${quoteArg(audioPath)} -filter_complex " + command + " -vn -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * Runs only the denoise filter and re-encodes to dstPath; unknown levels, including 0, get the
     * level 1 filter.
     */
    fun denoiseCommand(audioPath: String, level: Int, dstPath: String): String {
        val noiseFilter = when (level) {
            1 -> "highpass=f=80,lowpass=f=12000,afftdn=nr=6:nf=-25"
            2 -> "highpass=f=100,lowpass=f=10000,afftdn=nr=12:nf=-25"
            3 -> "highpass=f=150,lowpass=f=8000,afftdn=nr=20:nf=-20"
            else -> "highpass=f=80,lowpass=f=12000,afftdn=nr=6:nf=-25"
        }
        return "-i ${quoteArg(audioPath)} -af $noiseFilter -vn -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * Adds the optional channel pan and then the format-specific codec arguments; there is no
     * other filter, so without a pan -af is left out.
     */
    fun convertCommand(audioPath: String, dstPath: String, format: String, sampleRate: Int, channelMode: String, bitrate: Int): String {
        val filters = mutableListOf<String>()
        channelPanFilter(channelMode)?.let { filters.add(it) }
        val command = StringBuilder("-i ${quoteArg(audioPath)}")
        if (filters.isNotEmpty()) command.append(" -af ").append(filters.joinToString(","))
        command.append(codecArgs(format, sampleRate, bitrate))
        command.append(quoteArg(dstPath))
        return command.toString()
    }

    /**
     * Negative fade lengths are clamped to 0 before use.
     */
    fun fadeCommand(audioPath: String, fadeIn: Int, fadeOut: Int, durationMs: Long, dstPath: String): String {
        val safeFadeIn = fadeIn.coerceAtLeast(0)
        val safeFadeOut = fadeOut.coerceAtLeast(0)
        // Example: durationMs 2000 with fadeOut 5 gives 2.0 - 5 = -3.0, which is clamped to start
        // the fade-out at 0.0.
        val outStart = (durationMs / 1000.0 - safeFadeOut).coerceAtLeast(0.0)
        val filters = mutableListOf<String>()
        if (safeFadeIn > 0) filters.add("afade=t=in:ss=0:d=$safeFadeIn")
        if (safeFadeOut > 0) filters.add("afade=t=out:st=$outStart:d=$safeFadeOut")
        // anull passes audio through unchanged, so -af always has a filter even when both fades
        // are zero.
        val filterStr = if (filters.isEmpty()) "anull" else filters.joinToString(",")
        return "-i ${quoteArg(audioPath)} -af $filterStr -vn -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * The output container is forced only for mp3, wav or flac; for other values ffmpeg picks the
     * format from dstPath.
     */
    fun encodeCommand(audioPath: String, audioFormat: String, mBitRate: String, mSamplingRate: String, dstPath: String): String {
        val command = StringBuilder("-i ${quoteArg(audioPath)}")
        if (audioFormat in listOf("mp3", "wav", "flac")) {
            command.append(" -f ").append(audioFormat)
        }
        // The text "0" for sample rate or bitrate means the option is left out and ffmpeg's
        // default is used. The bitrate gets a K suffix, so 128 becomes -ab 128K.
        if (mSamplingRate != "0") {
            command.append(" -ar ").append(mSamplingRate)
        }
        if (mBitRate != "0") {
            command.append(" -ab ").append("${mBitRate}K ")
        }
        command.append(" -ac").append(" 2").append(" -vn").append(" -preset").append(" superfast ").append(quoteArg(dstPath))
        return command.toString()
    }

    /**
     * Copies the input to outputPath with the tags that are given, and can add a cover image as a
     * second input. Blank or null tags are skipped, except for track, which has a default.
     */
    fun metadataCommand(
        inputPath: String?,
        coverPath: String?,
        title: String?,
        artist: String?,
        album: String?,
        genre: String?,
        composer: String?,
        date: String?,
        track: String?,
        disc: String?,
        mBitRate: String,
        mSamplingRate: String,
        outputPath: String?
    ): String {
        val command = StringBuilder()
        command.append("-i ").append(quoteArg(inputPath))
        // With a cover, -c copy copies streams without re-encoding, the two -map options take
        // stream 0 of the audio and stream 0 of the image, and ID3v2.3 tags are written.
        if (!coverPath.isNullOrBlank()) {
            command.append(" -i ").append(quoteArg(coverPath))
                .append(" -c").append(" copy")
                .append(" -map").append(" 0:0")
                .append(" -map").append(" 1:0")
                .append(" -id3v2_version").append(" 3")
        }
        // The whole key=value pair is quoted as one token, so a title that contains spaces or
        // quotes stays a single -metadata argument.
        if (!title.isNullOrBlank()) {
            command.append(" -metadata").append(" ").append(quoteArg("title=$title"))
        }
        if (!artist.isNullOrBlank()) {
            command.append(" -metadata").append(" ").append(quoteArg("artist=$artist"))
        }
        if (!album.isNullOrBlank()) {
            command.append(" -metadata").append(" ").append(quoteArg("album=$album"))
        }
        if (!genre.isNullOrBlank()) {
            command.append(" -metadata").append(" ").append(quoteArg("genre=$genre"))
        }
        if (!composer.isNullOrBlank()) {
            command.append(" -metadata").append(" ").append(quoteArg("composer=$composer"))
        }
        if (!date.isNullOrBlank()) {
            command.append(" -metadata").append(" ").append(quoteArg("date=$date"))
        }
        // A missing track number is written as track=1, so the output always has a track tag.
        if (!track.isNullOrBlank()) {
            command.append(" -metadata").append(" ").append(quoteArg("track=$track"))
        } else {
            command.append(" -metadata").append(" track=1")
        }
        if (!disc.isNullOrBlank()) {
            command.append(" -metadata").append(" ").append(quoteArg("disc=$disc"))
        }
        // Sample rate and bitrate are always appended, with no check for "0" as encodeCommand
        // does.
        command.append(" -ar ").append(mSamplingRate)
            .append(" -ab ").append("${mBitRate}K")
            .append(" -preset").append(" superfast ")
            .append(quoteArg(outputPath))
        return command.toString()
    }

    /**
     * asetrate scales the sample rate by 2^(pitch/12), which shifts pitch by that many semitones
     * and also changes the speed. The first atempo uses the reciprocal to restore the duration,
     * and the second applies the caller's tempo. For pitch 12 the factor is 2, so the rate is
     * doubled and the first atempo is 1/2.
     */
    fun pitchShiftCommand(audioPath: String, pitch: Float, tempo: Float, sampleRate: Int, dstPath: String): String {
        val filter = "[0:a]asetrate=$sampleRate*2^($pitch/12),atempo=(1/2^($pitch/12))[a1];[a1]atempo=$tempo"
        return "-i ${quoteArg(audioPath)} -filter_complex $filter -vn -preset superfast ${quoteArg(dstPath)}"
    }

    /**
     * Adds every file as an input and joins their first streams end to end in list order into a
     * single audio output.
     */
    fun concatCommand(mList: ArrayList<MediaInfo>?, outputPath: String?): String {
        val command = StringBuilder()
        mList?.forEach { file: MediaInfo ->
            command.append(" -i ").append(quoteArg(file.path))
        }
        // For two files the filter is [0:0][1:0]concat=n=2:v=0:a=1[out]; each label takes stream 0
        // of an input.
        val filter = "${mList?.withIndex()?.joinToString("") { (index) ->
            "[$index:0]"
        }}concat=n=${mList?.size}:v=0:a=1[out]"
        command.append(" -filter_complex ").append(filter).append(" -map").append(" [out]").append(" -preset").append(" superfast ").append(quoteArg(outputPath))
        return command.toString()
    }

    /**
     * compand evens out the levels before showwavespic draws one 800x180 image in the given
     * colour, and -frames:v 1 writes a single frame.
     */
    fun waveformImageCommand(audioPath: String, dstPath: String): String {
        return "-i ${quoteArg(audioPath)} -filter_complex compand,showwavespic=s=800x180:colors=#E8A030 -frames:v 1 -preset superfast ${quoteArg(dstPath)}"
    }

    // atempo only takes factors between 0.5 and 2.0, so larger changes are chained
    fun buildTempoFilter(tempo: Float): String {
        // Zero or negative tempo falls back to 1.0, so the loops below always end.
        var remaining = if (tempo <= 0f) 1.0f else tempo
        val filters = mutableListOf<String>()
        // Example: 5.0 adds atempo=2.0 twice (5.0 to 2.5 to 1.25) and then atempo=1.250; the
        // product 2 x 2 x 1.25 gives back 5.0.
        while (remaining > 2.0f) {
            filters.add("atempo=2.0")
            remaining /= 2.0f
        }
        // Example: 0.2 adds atempo=0.5 twice (0.2 to 0.4 to 0.8) and then atempo=0.800; the
        // product 0.5 x 0.5 x 0.8 gives back 0.2.
        while (remaining < 0.5f) {
            filters.add("atempo=0.5")
            remaining /= 0.5f
        }
        // Locale.ROOT makes sure the decimal point is a period in every locale, because a comma
        // would break the comma-separated filter chain.
        filters.add("atempo=${"%.3f".format(Locale.ROOT, remaining)}")
        return filters.joinToString(",")
    }

    /**
     * Picks PCM 16-bit for wav, aac for aac or m4a, and libmp3lame for anything else. Output is
     * always stereo, and the bitrate in kbit/s is used only by the compressed formats.
     */
    fun codecArgs(format: String, sampleRate: Int, bitrate: Int): String {
        // Rates below 8000, including zero, are raised to 8000.
        val safeRate = sampleRate.coerceAtLeast(8000)
        return when (format.lowercase()) {
            "wav" -> " -vn -acodec pcm_s16le -ar $safeRate -ac 2 "
            "aac", "m4a" -> " -vn -acodec aac -ar $safeRate -ac 2 -b:a ${bitrate}k "
            else -> " -vn -acodec libmp3lame -ar $safeRate -ac 2 -b:a ${bitrate}k -preset superfast "
        }
    }

    /**
     * "left" keeps the input's first channel in the left output and silences the right, and
     * "right" does the opposite. Null or any other mode gives null, and callers then add no pan
     * filter.
     */
    fun channelPanFilter(channelMode: String?): String? {
        return when (channelMode) {
            "left" -> "pan=stereo|c0=c0|c1=0*c0"
            "right" -> "pan=stereo|c0=0*c0|c1=c0"
            else -> null
        }
    }

    // Wraps a value as one single-quoted argument; embedded single quotes are closed and re-added in double quotes
    @JvmStatic
    fun quoteArg(value: String?): String {
        // Example: it's becomes 'it'"'"'s', which closes the quote, adds the quote character
        // inside double quotes, and reopens it. Kotlin turns a null value into the text null.
        return "'" + value.toString().replace("'", "'\"'\"'") + "'"
    }
}
