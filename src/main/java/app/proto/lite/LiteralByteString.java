/*
 * ByteString that keeps a caller's byte array by reference, without copying, and reads it from
 * getOffset(), which is 0 here. equals rules out differing size, emptiness and differing hash
 * fields before comparing bytes one by one. substring returns EMPTY or a SlicedByteString over the
 * same array.
 */
package app.proto.lite;

public class LiteralByteString extends ByteString {

    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // throw null raises NullPointerException, so a null array is rejected.
        if (bytes != null) {
            this.bytes = bytes;
            return;
        }
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString)) {
            return false;
        }
        // Strings of different size are never equal, and two empty ones always are.
        if (size() != ((ByteString) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        // For any other ByteString kind, the decision is handed to that object's equals.
        if (!(obj instanceof LiteralByteString)) {
            return obj.equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        // differing cached hashes mean differing contents
        int thisHash = this.hash;
        int otherHash = literalByteString.hash;
        if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
            return false;
        }
        int size = size();
        if (size <= literalByteString.size()) {
            if (size > literalByteString.size()) {
                int otherSize = literalByteString.size();
                StringBuilder sb = new StringBuilder(59);
                sb.append("Ran off end of other: 0, ");
                sb.append(size);
                sb.append(", ");
                sb.append(otherSize);
                throw new IllegalArgumentException(sb.toString());
            }
            // Walks both arrays from their own offsets for size bytes and returns false at the
            // first mismatch. For example, [1,2,3] against [1,2,4] stops at the third byte.
            byte[] otherBytes = literalByteString.bytes;
            int end = getOffset() + size;
            int thisIndex = getOffset();
            int otherIndex = literalByteString.getOffset();
            while (thisIndex < end) {
                if (this.bytes[thisIndex] != otherBytes[otherIndex]) {
                    return false;
                }
                thisIndex++;
                otherIndex++;
            }
            return true;
        }
        int size2 = size();
        StringBuilder sb = new StringBuilder(40);
        sb.append("Length too large: ");
        sb.append(size);
        sb.append(size2);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte byteAtIndex(int index) {
        return this.bytes[index];
    }

    @Override
    public final ByteString substring(int start, int end) {
        // The slice runs from index start up to end of this string.
        int length = ByteString.checkRange(start, end, size());
        if (length == 0) {
            return ByteString.EMPTY;
        }
        return new SlicedByteString(this.bytes, getOffset() + start, length);
    }

    /**
     * Base index into bytes; 0 here, so the whole array is the content and size is its length.
     */
    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
