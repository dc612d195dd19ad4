package org.renvator.json;

/**
 * The JSON writer of the org.json library, kept under this package; subclasses read its mode and
 * writer.
 */
public class JSONWriter extends org.json.JSONWriter {

    public JSONWriter(Appendable w) {
        super(w);
    }
}
