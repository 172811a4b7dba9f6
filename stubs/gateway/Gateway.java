// Stand-in for the merchant's payment gateway, which can't be had here and is not rebuilt.
// It answers PayActivity's GET /api/wxpay/app_pay.htm with a WeChat order made from the query.
// Run: java stubs/gateway/Gateway.java PORT   (on loopback; -Dappid=... and -Dpartnerid=... set its own ids)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Gateway {
    static final String APPID = System.getProperty("appid", "wx0a1b2c3d4e5f6a7b");
    static final String PARTNERID = System.getProperty("partnerid", "1230000001");
    static final String KEY = UUID.randomUUID().toString();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/api/wxpay/app_pay.htm", Gateway::appPay);
        server.start();
        System.out.println("gateway stand-in on " + server.getAddress());
    }

    static void appPay(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String json = answer(query);
        System.out.println(exchange.getRequestURI() + " -> " + json);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String answer(Map<String, String> query) {
        for (String name : new String[] {"merchantId", "out_trade_no", "nonce_str", "sign"}) {
            if (query.getOrDefault(name, "").isEmpty()) {
                return fail(name + " is missing");
            }
        }
        String fee = query.getOrDefault("total_fee", "");
        if (!fee.matches("0*[1-9][0-9]{0,9}")) {
            return fail("total_fee must be a positive whole number of fen");
        }
        String prepayid = "wx" + UUID.randomUUID().toString().replace("-", "");
        String noncestr = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + APPID + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid=" + PARTNERID
                + "&prepayid=" + prepayid + "&timestamp=" + timestamp;
        return "{\"return_code\":\"SUCCESS\",\"appid\":\"" + APPID + "\",\"partnerid\":\"" + PARTNERID
                + "\",\"prepayid\":\"" + prepayid + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + noncestr
                + "\",\"timestamp\":\"" + timestamp + "\",\"sign\":\"" + md5(signed + "&key=" + KEY) + "\"}";
    }

    static String fail(String message) {
        return "{\"return_code\":\"FAIL\",\"return_msg\":\"" + message + "\"}";
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
