/*
 * Receives one string result; the link listeners here pass created URLs.
 */
package app.firestore;

public interface MessageCallback {
    void onMessage(String message);
}
