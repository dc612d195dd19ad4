/*
 * Checks two JSONStringer behaviours: text is given only once the top value is closed, and a
 * JSONString is written with its own text.
 */
package org.renvator.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JSONStringerTest {

    @Test
    public void givesTheTextOnlyWhenFinished() {
        JSONStringer stringer = new JSONStringer();
        stringer.object().key("name").value("Hammer").key("count");
        // While the object is still open, toString returns null rather than partial text.
        assertNull(stringer.toString());
        stringer.value(3).endObject();
        assertEquals("{\"name\":\"Hammer\",\"count\":3}", stringer.toString());
    }

    @Test
    public void writesAJSONStringByItsOwnText() {
        JSONString qty = () -> "{\"qty\":7}";
        // The text from toJSONString is written as it is, without quoting, inside the array.
        assertEquals("[{\"qty\":7}]", new JSONStringer().array().value(qty).endArray().toString());
    }
}
