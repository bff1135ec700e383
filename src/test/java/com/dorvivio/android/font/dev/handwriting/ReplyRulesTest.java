/*
 * Checks how bad replies are handled. JsonUtil.parseApplyData must give an empty list for null,
 * non-JSON text, a top-level object, or an element missing keys, and one item when every key is
 * present. HttpUtils.getWebContentByPost must give null when the stub server answers with an error
 * status.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvivio.android.font.dev.util.HttpUtils;
import com.dorvivio.android.font.dev.util.JsonUtil;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplyRulesTest {

    @Test
    public void badAppListGivesEmptyList() {
        assertTrue(JsonUtil.parseApplyData(null).isEmpty());
        assertTrue(JsonUtil.parseApplyData("not json").isEmpty());
        assertTrue(JsonUtil.parseApplyData("{\"applyName\": \"x\"}").isEmpty());
        assertTrue(JsonUtil.parseApplyData("[{\"applyName\": \"x\", \"applysize\": 1}]").isEmpty());
        assertEquals(1, JsonUtil.parseApplyData("[{\"iconUrl\": \"i\", \"applyName\": \"x\", \"applyDesc\": \"d\","
                + " \"applysize\": 1, \"applyPkg\": \"p\"}]").size());
    }

    @Test
    public void errorStatusGivesNoContent() throws Exception {
        AppTestSupport.serverUp();
        // The stub server is reached as the HTTP proxy, so this host name is passed to it rather
        // than looked up by the client.
        assertNull(HttpUtils.getWebContentByPost("http://push.fontvendor.example/Fonts/support",
                Collections.singletonMap("param", "not json"), 5000, 5000));
    }
}
