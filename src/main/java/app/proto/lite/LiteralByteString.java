package app.proto.lite;

/**
 * ByteString backed directly by an array it does not copy; slices share the array.
 */
public class LiteralByteString extends ByteString {

    public final byte[] bytes;

    public LiteralByteString(byte[] bArr) {
        if (bArr != null) {
            this.bytes = bArr;
            return;
        }
        // A null array is rejected with a NullPointerException.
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
        if (size() != ((ByteString) obj).size()) {
            return false;
        }
        // Two empty strings are equal no matter what their concrete type is.
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof LiteralByteString)) {
            // Other subclasses perform the comparison themselves.
            return obj.equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        // differing cached hashes mean differing contents
        int i = this.hash;
        int i2 = literalByteString.hash;
        // A hash of 0 means not yet computed, so the hashes are only compared when both are known.
        if (i != 0 && i2 != 0 && i != i2) {
            return false;
        }
        int size = size();
        if (size <= literalByteString.size()) {
            // The size checks above make this branch unreachable.
            if (size > literalByteString.size()) {
                int otherSize = literalByteString.size();
                StringBuilder sb = new StringBuilder(59);
                sb.append("Ran off end of other: 0, ");
                sb.append(size);
                sb.append(", ");
                sb.append(otherSize);
                throw new IllegalArgumentException(sb.toString());
            }
            byte[] bArr = this.bytes;
            byte[] bArr2 = literalByteString.bytes;
            // The loop compares size bytes, starting at each string's own offset.
            int offset = getOffset() + size;
            int offset2 = getOffset();
            int offset3 = literalByteString.getOffset();
            while (offset2 < offset) {
                if (bArr[offset2] != bArr2[offset3]) {
                    return false;
                }
                offset2++;
                offset3++;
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
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public byte byteAtIndex(int i) {
        return this.bytes[i];
    }

    @Override
    public final ByteString substring(int i, int i2) {
        // The slice runs from index i up to i2 of this string.
        int n = ByteString.checkRange(i, i2, size());
        if (n == 0) {
            return ByteString.EMPTY;
        }
        return new SlicedByteString(this.bytes, getOffset() + i, n);
    }

    /**
     * A whole-array string starts at 0; subclasses that slice override this.
     */
    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
