/*
 * Writes 16-bit PCM to a WAV file whose header is completed last. The constructor replaces any
 * existing file and writes a 44-byte header with zero data length, write appends raw samples after
 * it while counting bytes, and finish seeks back to rewrite the header with the real length before
 * closing.
 */
package audio.capture

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class WavWriter(
    path: String,
    private val sampleRate: Int,
    private val channels: Int
) {
    private val file = File(path)
    private val randomAccessFile: RandomAccessFile
    private var dataSize = 0L

    init {
        if (file.exists()) {
            file.delete()
        }
        file.parentFile?.mkdirs()
        randomAccessFile = RandomAccessFile(file, "rw")
        writeHeader(0)
    }

    /**
     * Synchronized so a reader thread's write and a finish called from another thread cannot
     * interleave.
     */
    @Synchronized
    fun write(buffer: ByteArray, bytesRead: Int) {
        randomAccessFile.write(buffer, 0, bytesRead)
        dataSize += bytesRead.toLong()
    }

    @Synchronized
    fun finish() {
        writeHeader(dataSize.toInt())
        randomAccessFile.close()
    }

    private fun writeHeader(dataLength: Int) {
        randomAccessFile.seek(0)
        // For 44100 Hz stereo this gives 44100·2·2 = 176400 bytes per second, with a block align
        // of 4.
        val byteRate = sampleRate * channels * 2
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray(Charsets.UTF_8))
        // The RIFF size counts the 36 header bytes after this field plus the data.
        header.putInt(dataLength + 36)
        header.put("WAVE".toByteArray(Charsets.UTF_8))
        header.put("fmt ".toByteArray(Charsets.UTF_8))
        header.putInt(16)
        header.putShort(1)
        header.putShort(channels.toShort())
        header.putInt(sampleRate)
        header.putInt(byteRate)
        header.putShort((channels * 2).toShort())
        header.putShort(16)
        header.put("data".toByteArray(Charsets.UTF_8))
        header.putInt(dataLength)
        randomAccessFile.write(header.array())
    }
}
