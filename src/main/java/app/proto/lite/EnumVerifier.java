/*
 * Single-method check of whether an integer is a defined enum number.
 */
package app.proto.lite;

public interface EnumVerifier {
    boolean isDefined(int number);
}
