/*
 * Interface with no methods; implementing it adds no behaviour.
 */
package app.proto.lite;

public interface Marker {
}
