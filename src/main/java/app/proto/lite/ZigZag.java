/*
 * Decodes ZigZag-encoded ints and longs back to signed values.
 */
package app.proto.lite;

public final class ZigZag {
    // maps 0, 1, 2, 3, ... back to 0, -1, 1, -2, ...
    public static int decodeZigZag32(int i) {
        // For example, 5 gives -(5&1) = -1 and 5>>>1 = 2, and -1 ^ 2 = -3.
        return (-(i & 1)) ^ (i >>> 1);
    }

    public static long decodeZigZag64(long j) {
        // Same mapping for 64 bits. The unsigned shift keeps the encoded top bit from spreading.
        return (-(1 & j)) ^ (j >>> 1);
    }
}
