package org.renvator.json;

/**
 * The JSON object of the org.json library, kept under this package.
 */
public class JSONObject extends org.json.JSONObject {

    public JSONObject(String source) {
        super(source);
    }
}
