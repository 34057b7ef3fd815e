/*
 * Joins byte arrays in order into one new array, sized in a first pass and filled in a second.
 */
package unnamed;

/** Tink's Bytes.concat: the chunks joined into one array. */
public final class Bytes {
    private Bytes() {
    }

    public static byte[] concat(byte[][] chunks) {
        int length = 0;
        for (byte[] chunk : chunks) {
            length += chunk.length;
        }
        byte[] result = new byte[length];
        int position = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, position, chunk.length);
            // For chunks of 2 and 3 bytes, the second starts at offset 2, giving 5 bytes.
            position += chunk.length;
        }
        return result;
    }
}
