/*
 * ProtoList specialised to Integer elements; it adds no methods.
 */
package app.proto.lite;

public interface IntProtoList extends ProtoList<Integer> {
}
