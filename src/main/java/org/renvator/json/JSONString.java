package org.renvator.json;

/**
 * The <code>JSONString</code> interface allows a <code>toJSONString()</code>
 * method so that a class can change the behavior of
 * <code>JSONObject.toString()</code>, <code>JSONArray.toString()</code> when it
 * is nested.
 */
public interface JSONString extends org.json.JSONString {

    /**
     * The <code>toJSONString</code> method allows a class to produce a
     * customized JSON string. No verification of syntax is performed.
     *
     * @return A strictly syntactically correct JSON text.
     */
    String toJSONString();
}
