/*
 * Read-only list over every second slot of a shared array, starting at offset.
 */
package app.proto.lite;

public final class OffsetImmutableList extends ImmutableList<Object> {
    public final transient int length;
    public final transient int offset;
    public final transient Object[] entries;

    public OffsetImmutableList(Object[] entries, int offset, int length) {
        this.entries = entries;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        b0.c0.u.N3(i, this.length);
        // Element i lives at slot 2i+offset. For example, with offset 1, i=3 reads slot 7.
        return this.entries[i * 2 + this.offset];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
