package app.proto.lite;

/**
 * Returns an independent copy, so later writes to the source array do not affect it.
 */
public final class CopyingByteSlicer implements ByteSlicer {
  public CopyingByteSlicer(Serializer serializer) {
  }

  @Override
  public final byte[] slice(byte[] bArr, int i, int i2) {
    byte[] bArr2 = new byte[i2];
    System.arraycopy(bArr, i, bArr2, 0, i2);
    return bArr2;
  }
}
