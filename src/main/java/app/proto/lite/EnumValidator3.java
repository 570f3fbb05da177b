/*
 * Verifier that accepts a number only when ValueEnumC's lookup maps it to a constant.
 */
package app.proto.lite;

public final class EnumValidator3 implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new EnumValidator3();

  @Override
  public final boolean isDefined(int n) {
    return ValueEnumC.LOOKUP.forNumber(n) != null;
  }
}
