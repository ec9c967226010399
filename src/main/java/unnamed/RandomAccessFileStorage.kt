/*
 * Reads and writes a RandomAccessFile at explicit offsets. Every method synchronizes on the
 * instance, so each seek and the transfer that follows stay paired even across threads.
 */
package unnamed

import java.io.RandomAccessFile

internal class RandomAccessFileStorage(
    readWrite: Boolean,
    private val randomAccessFile: RandomAccessFile,
) : FileStorageBase(readWrite) {
    @Synchronized
    override fun length(): Long = randomAccessFile.length()

    @Synchronized
    override fun sync() {
        randomAccessFile.fd.sync()
    }

    @Synchronized
    override fun close() {
        randomAccessFile.close()
    }

    @Synchronized
    override fun read(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int {
        randomAccessFile.seek(fileOffset)
        var bytesRead = 0
        // Repeats reads until byteCount bytes arrive or the file ends. If 60 bytes remain and 100
        // are asked for, it returns 60. It returns -1 only if nothing could be read, and 0 when
        // byteCount is 0.
        while (bytesRead < byteCount) {
            val readFromFile = randomAccessFile.read(array, arrayOffset + bytesRead, byteCount - bytesRead)
            if (readFromFile == -1) {
                if (bytesRead == 0) return -1
                else break
            }

            bytesRead += readFromFile
        }
        return bytesRead
    }

    @Synchronized
    override fun write(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int) {
        randomAccessFile.seek(fileOffset)
        randomAccessFile.write(array, arrayOffset, byteCount)
    }
}
