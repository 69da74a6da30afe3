/*
 * Checks that JsonUtils turns null, empty, mismatched or cut-off JSON into null instead of
 * throwing, that a typed HttpResult envelope survives a toJson and fromJson round trip, and that
 * Md5Utils gives lowercase hex.
 */
package com.soltebex.txutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.soltebex.txutils.network.model.HttpResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    /** SessionManager passes "" and DataCache passes "false" to the list parsers. */
    @Test
    public void emptyOrMalformedJsonGivesNull() {
        assertNull(JsonUtils.fromJson(null, HttpResult.class));
        assertNull(JsonUtils.fromJson("", HttpResult.class));
        // "false" is valid JSON but a boolean, so it cannot become a List and is expected back as
        // null.
        assertNull(JsonUtils.fromJson("false", new TypeToken<List<String>>() {
        }));
        assertNull(JsonUtils.fromJson("{\"status\":", HttpResult.class));
    }

    @Test
    public void envelopeRoundTripsWithTypedData() {
        HttpResult<List<String>> result = JsonUtils.fromJson("{\"status\":0,\"msg\":\"success\",\"data\":[\"a\",\"b\"]}",
                new TypeToken<HttpResult<List<String>>>() {
                });
        assertEquals("b", result.getData().get(1));
        // Re-read as the raw class without the TypeToken, so only the envelope's status and msg
        // are compared.
        HttpResult again = JsonUtils.fromJson(JsonUtils.toJson(result), HttpResult.class);
        assertEquals("success", again.getMsg());
        assertEquals(0, again.getStatus());
    }

    /** Passwords go to the server as 32 lowercase hex digits. */
    @Test
    public void md5IsLowercaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
    }
}
