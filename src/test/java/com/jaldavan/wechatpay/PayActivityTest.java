/*
 * Robolectric tests of PayActivity's order flow, run against a local HTTP server that plays the
 * payment gateway. Each test sets the body the server will answer, then launches the activity
 * through pay(). It then checks either the Intent handed to the WeChat package together with the
 * stored preferences, or the failure broadcast sent back to the calling package. The server's
 * address goes into the safepay.gateway system property, which is set before each test and cleared
 * after it, and the server records the last request's raw query for the assertions.
 */
package com.jaldavan.wechatpay;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import net.sourceforge.simcpux.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private HttpServer gateway;
    private String answer;
    private String query;

    @Before
    public void startGateway() throws IOException {
        // Port 0 lets the system pick a free loopback port, and the chosen port is read back below
        // to build the property.
        gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/api/wxpay/app_pay.htm", exchange -> {
            // This is written on the server's thread and is read by the test after pay() has
            // returned.
            query = exchange.getRequestURI().getRawQuery();
            byte[] body = answer.getBytes(UTF_8);
            // For sendResponseHeaders, a length of 0 means a chunked body of unknown length, so an
            // empty answer is sent as -1, which means no body at all.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
        System.setProperty("safepay.gateway", "http://127.0.0.1:" + gateway.getAddress().getPort());
    }

    @After
    public void stopGateway() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        gateway.stop(0);
        System.clearProperty("safepay.gateway");
    }

    /**
     * Every call sends the same order. The body extra holds a space and an ampersand, so the query
     * check can confirm they arrive encoded. The call also asserts that the activity finished
     * within PayLauncher's wait, so a flow that hangs fails here.
     */
    private PayActivity pay() throws InterruptedException {
        Intent intent = new Intent();
        intent.putExtra("package", "com.example.shop");
        intent.putExtra("merchantId", "M100");
        intent.putExtra("out_trade_no", "T1001");
        intent.putExtra("total_fee", "100");
        intent.putExtra("sub_mch_notify_url", "https://shop.example/notify");
        intent.putExtra("body", "tea & cake");
        intent.putExtra("nonce_str", "N1");
        intent.putExtra("sign", "S1");
        PayActivity activity = PayLauncher.start(intent);
        assertTrue(activity.isFinishing());
        return activity;
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesUtils.PREFERENCE_NAME, 0);
    }

    /**
     * Only the most recent broadcast is checked, which lets one test call this twice. The check
     * also requires that nothing is stored for the order and that no activity was started.
     */
    private static void assertFailure(String message) {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        List<Intent> broadcasts = application.getBroadcastIntents();
        Intent result = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.jaldavan.wxpay.plugin.recive", result.getAction());
        assertEquals("com.example.shop", result.getPackage());
        assertEquals("T1001", result.getStringExtra("out_trade_no"));
        assertEquals("FAIL", result.getStringExtra("return_code"));
        assertEquals(message, result.getStringExtra("return_msg"));
        assertFalse(preferences().contains("T1001"));
        assertNull(application.getNextStartedActivity());
    }

    @Test
    public void ordersFromGatewayAndHandsPayRequestToWeChat() throws InterruptedException {
        answer = "{\"return_code\":\"SUCCESS\",\"appid\":\"wxA1\",\"partnerid\":\"P1\",\"prepayid\":\"wxPre1\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"NS\",\"timestamp\":\"1700000000\",\"sign\":\"SIG\"}";
        pay();

        for (String field : new String[] {"merchantId=M100", "out_trade_no=T1001", "total_fee=100",
                "sub_mch_notify_url=https%3A%2F%2Fshop.example%2Fnotify", "body=tea+%26+cake", "nonce_str=N1", "sign=S1"}) {
            // Wrapping the query in '&' makes each field match only as a whole parameter:
            // total_fee=100 would not match inside total_fee=1000. The query itself serves as the
            // failure message.
            assertTrue(query, ("&" + query + "&").contains("&" + field + "&"));
        }
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getPackage());
        assertEquals("wxA1", toWeChat.getStringExtra("appId"));
        assertEquals("wxA1", toWeChat.getStringExtra("registeredAppId"));
        assertEquals("P1", toWeChat.getStringExtra("partnerId"));
        assertEquals("wxPre1", toWeChat.getStringExtra("prepayId"));
        assertEquals("SIG", toWeChat.getStringExtra("sign"));
        assertEquals("wxA1", Constants.getAPPID());
        // The order number is stored against the host package, and the prepay id against the order
        // number.
        assertEquals("com.example.shop", preferences().getString("T1001", null));
        assertEquals("T1001", preferences().getString("wxPre1", null));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void gatewayFailureIsBroadcastWithItsMessage() throws InterruptedException {
        answer = "{\"return_code\":\"FAIL\",\"return_msg\":\"merchant unknown\"}";
        pay();
        assertFailure("merchant unknown");
    }

    @Test
    public void noAnswerOrEmptyBodyIsBroadcastAsNetworkFailure() throws InterruptedException {
        // An empty body and a refused connection must both produce the same failure message.
        answer = "";
        pay();
        assertFailure("生成微信订单失败，请检查网络");

        // Once the gateway is stopped, the second request cannot connect.
        gateway.stop(0);
        pay();
        assertFailure("生成微信订单失败，请检查网络");
    }

    @Test
    public void answerThatIsNotJsonIsBroadcastAsParseFailure() throws InterruptedException {
        // A body that is not JSON counts as a separate case from an empty one and gets its own
        // message.
        answer = "<html>busy</html>";
        pay();
        assertFailure("微信订单解析失败,请联系服务商");
    }
}
