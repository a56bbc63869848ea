/*
 * Plain JUnit tests of how GetStatusUtil reads server answers. Status and Result come back as
 * strings, with fallbacks when the text is not JSON or lacks the key. ShowMessage maps some codes
 * to messages and gives null for others.
 */
package com.obmelio.jiuzhounongji.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GetStatusUtilTest {

    @Test
    public void readsStatusAndResult() {
        String answer = "{\"Status\":1,\"Result\":{\"Token\":\"abc\"}}";
        assertEquals("1", GetStatusUtil.getStatus(answer));
        // Result comes back as its JSON text.
        assertEquals("{\"Token\":\"abc\"}", GetStatusUtil.getResult(answer));
    }

    @Test
    public void badJsonOrMissingKeyGivesTheFallbacks() {
        assertEquals("400", GetStatusUtil.getStatus("not json"));
        // A missing Status gives the same 400 as text that does not parse.
        assertEquals("400", GetStatusUtil.getStatus("{\"Result\":1}"));
        assertEquals("解析错误", GetStatusUtil.getResult("<html>"));
        assertEquals("解析错误", GetStatusUtil.getResult("{\"Status\":1}"));
    }

    @Test
    public void showMessageNamesTheKnownCodesOnly() {
        assertEquals("token error", GetStatusUtil.ShowMessage("40001", null));
        assertEquals("token error", GetStatusUtil.ShowMessage("40012", null));
        assertEquals("incorrect password", GetStatusUtil.ShowMessage("40010", null));
        // 40013 lies beside known codes but gives null, so having known codes on both sides does
        // not make a code known.
        assertNull(GetStatusUtil.ShowMessage("40013", null));
    }
}
