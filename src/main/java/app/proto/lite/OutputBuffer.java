/*
 * Fixed-size byte array written through a CodedOutput. Once the output has filled it, build wraps
 * the whole array as a ByteString without copying.
 */
package app.proto.lite;

public final class OutputBuffer {
    public final byte[] buffer;
    public final CodedOutput output;

    public OutputBuffer(int size, Serializer serializer) {
        this.buffer = new byte[size];
        this.output = CodedOutput.newInstance(this.buffer);
    }

    public final ByteString build() {
        // If spaceLeft is not 0, build throws IllegalStateException instead of returning a partial
        // string.
        if (this.output.spaceLeft() == 0) {
            return new LiteralByteString(this.buffer);
        }
        throw new IllegalStateException("Did not write as much data as expected.");
    }
}
