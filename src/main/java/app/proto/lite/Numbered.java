/*
 * Anything that reports an integer number through getNumber.
 */
package app.proto.lite;

public interface Numbered {
    int getNumber();
}
