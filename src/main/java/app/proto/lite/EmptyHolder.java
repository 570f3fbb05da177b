/*
 * Class with no members or behaviour of its own.
 */
package app.proto.lite;

public final class EmptyHolder {
}
