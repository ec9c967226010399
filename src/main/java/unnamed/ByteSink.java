/*
 * Abstract target that takes a byte-array slice and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink {
   public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
