/*
 * Slices bytes by copying the requested range into a new array, so the result shares no storage
 * with the source.
 */
package app.proto.lite;

public final class CopyingByteSlicer implements ByteSlicer {
  public CopyingByteSlicer(Serializer serializer) {
  }

  @Override
  public final byte[] slice(byte[] source, int offset, int length) {
    byte[] copy = new byte[length];
    System.arraycopy(source, offset, copy, 0, length);
    return copy;
  }
}
