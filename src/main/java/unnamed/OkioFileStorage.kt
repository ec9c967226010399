/*
 * Writes a value to the file at the path by having the codec serialize it into a buffered sink
 * over a read-write handle.
 */
package unnamed

import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

internal class OkioFileStorage<T>(
    fileSystem: FileSystem,
    path: Path,
    serializer: StreamCodec<T>
) : FileStorageBase<T>(fileSystem, path, serializer), Storage<T> {

    /**
     * Serialize the data and writes the result to the file.
     */
    override suspend fun writeData(value: T) {
        checkNotClosed()

        // Both the sink and the handle are closed by use, even when serialization throws.
        fileSystem
            .openReadWrite(filePath)
            .use { handle ->
                handle.sink().buffer().use { sink ->
                    serializer.writeTo(value, sink)
                    handle.flush()
                }
            }
    }
}
