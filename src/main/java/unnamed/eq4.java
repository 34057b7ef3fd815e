package unnamed;

/** Tink's Bytes.concat under its recovered short name. */
public final class eq4 {
    private eq4() {
    }

    public static byte[] l(byte[][] chunks) {
        int length = 0;
        for (byte[] chunk : chunks) {
            length += chunk.length;
        }
        byte[] result = new byte[length];
        int position = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, position, chunk.length);
            position += chunk.length;
        }
        return result;
    }
}
