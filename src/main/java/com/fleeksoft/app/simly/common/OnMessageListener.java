package com.fleeksoft.app.simly.common;

/**
 * Receives the message produced by an asynchronous step, such as a generated share link.
 */
public interface OnMessageListener {
    /**
     * Implementations get the value unchecked, even after a failed producing step.
     */
    void onMessage(String message);
}
