/*
 * Verifier that accepts a number only when ValueEnumB's lookup maps it to a constant.
 */
package app.proto.lite;

public final class EnumValidator2 implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new EnumValidator2();

  @Override
  public final boolean isDefined(int n) {
    return ValueEnumB.LOOKUP.forNumber(n) != null;
  }
}
