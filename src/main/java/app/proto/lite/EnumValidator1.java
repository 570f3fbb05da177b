/*
 * Verifier that accepts a number only when ValueEnumA's lookup maps it to a constant.
 */
package app.proto.lite;

public final class EnumValidator1 implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new EnumValidator1();

  @Override
  public final boolean isDefined(int n) {
    return ValueEnumA.LOOKUP.forNumber(n) != null;
  }
}
