// Stand-in for com.google.android.gms.vision.text.TextBlock (Google Mobile Vision): the stand-in
// TextRecognizer gives one block per line of text it reads.
package com.google.android.gms.vision.text;

/**
 * Only the text; no bounds or lines.
 */
public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
