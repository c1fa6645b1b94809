/*
 * Stand-in for the bank's payment and merchant API server, for the tests and the example. It is
 * not the bank's server: it speaks the same protocol (SM3-signed requests, SM2-issued SM4 keys,
 * SM4-encrypted bodies), checked here with the crypto library directly, and keeps what it is told
 * in memory.
 *
 * Run: mvn -B -q test-compile exec:java -Dexec.mainClass=com.valratix.stub.LzccbStubServer -Dexec.args=8080
 */
package com.valratix.stub;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.HexUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.KeyType;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valratix.apienum.LzccbApiDefinitionEnum;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

public class LzccbStubServer {

    static final String SUCCESS = "00000200";
    static final String BAD_REQUEST = "00000400";
    static final String BAD_SIGN = "00000401";
    static final String UNKNOWN_OWNER = "00000403";
    static final String NOT_FOUND = "00000404";

    /** A key owner: a merchant or a channel, by its Mer-Id. */
    private static class Owner {
        String sm2PublicKey;
        String sm3Key;
        String sm4Key;
    }

    /** A refusal answered with its code and msg. */
    private static class StubError extends RuntimeException {
        final String code;

        StubError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Owner> merchants = new HashMap<>();
    private final Map<String, Owner> channels = new HashMap<>();
    /** merchantNo -> outTradeNo -> order */
    private final Map<String, Map<String, JSONObject>> orders = new HashMap<>();
    /** channelNo -> merchantNo -> merchant taken in */
    private final Map<String, Map<String, JSONObject>> merchantsTakenIn = new HashMap<>();
    /** deviceSn -> deviceNo */
    private final Map<String, String> devices = new HashMap<>();
    private final AtomicLong sequence = new AtomicLong();
    private HttpServer server;

    /**
     * Owners from a properties file: {@code merchant.<id>.sm2PublicKey}, {@code merchant.<id>.sm3Key},
     * and the same for {@code channel.<id>}.
     */
    public LzccbStubServer(Properties owners) {
        for (String name : owners.stringPropertyNames()) {
            String[] parts = name.split("\\.");
            if (parts.length == 3 && "sm2PublicKey".equals(parts[2])) {
                Owner owner = new Owner();
                owner.sm2PublicKey = owners.getProperty(name);
                owner.sm3Key = owners.getProperty(parts[0] + "." + parts[1] + ".sm3Key");
                ("channel".equals(parts[0]) ? channels : merchants).put(parts[1], owner);
            }
        }
    }

    public static Properties loadOwners(String path) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        }
        return properties;
    }

    /** Starts on 127.0.0.1 at the port (0 for a free one) and answers the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().getPath();
        String body = IoUtil.read(exchange.getRequestBody(), StandardCharsets.UTF_8);
        String merId = exchange.getRequestHeaders().getFirst("Mer-Id");
        String signBlock = uri + "&" + merId + "&" + exchange.getRequestHeaders().getFirst("Time-Stamp") + "&" + body;
        LzccbApiDefinitionEnum api = null;
        for (LzccbApiDefinitionEnum each : LzccbApiDefinitionEnum.values()) {
            if (each.getApiURI().equals(uri)) {
                api = each;
            }
        }
        boolean keyFetch = api == LzccbApiDefinitionEnum.GET_SM4_KEY || api == LzccbApiDefinitionEnum.CHANNEL_GET_SM4_KEY;
        // a key fetch names its kind of owner; business calls come from merchants and channels
        Owner owner = api == LzccbApiDefinitionEnum.CHANNEL_GET_SM4_KEY ? channels.get(merId) : merchants.get(merId);
        if (owner == null && !keyFetch) {
            owner = channels.get(merId);
        }
        String reply;
        try {
            if (api == null) {
                throw new StubError(NOT_FOUND, "接口不存在: " + uri);
            }
            if (owner == null) {
                throw new StubError(UNKNOWN_OWNER, "商户不存在: " + merId);
            }
            String expectedSign = SmUtil.sm3WithSalt(owner.sm3Key.getBytes(StandardCharsets.UTF_8)).digestHex(signBlock);
            if (!expectedSign.equals(exchange.getRequestHeaders().getFirst("Sign"))) {
                throw new StubError(BAD_SIGN, "验签失败");
            }
            if (keyFetch) {
                reply = success(issueKey(owner, JSONObject.parseObject(body))).toJSONString();
            } else if (owner.sm4Key == null) {
                throw new StubError(UNKNOWN_OWNER, "请先获取sm4密钥");
            } else {
                JSONObject request = JSONObject.parseObject(SmUtil.sm4(HexUtil.decodeHex(owner.sm4Key)).decryptStr(body, StandardCharsets.UTF_8));
                reply = success(answer(api, request, owner)).toJSONString();
            }
        } catch (RuntimeException e) {
            JSONObject error = new JSONObject(true);
            error.put("code", e instanceof StubError ? ((StubError) e).code : BAD_REQUEST);
            error.put("msg", e instanceof StubError ? e.getMessage() : "请求有误: " + e);
            reply = error.toJSONString();
        }
        if (!keyFetch && owner != null && owner.sm4Key != null) {
            reply = SmUtil.sm4(HexUtil.decodeHex(owner.sm4Key)).encryptBase64(reply, StandardCharsets.UTF_8);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject success(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", SUCCESS);
        reply.put("msg", "成功");
        reply.put("data", data);
        return reply;
    }

    /** A new SM4 key when asked to refresh or when none was issued, SM2-encrypted for the owner. */
    private static JSONObject issueKey(Owner owner, JSONObject request) {
        if (owner.sm4Key == null || "1".equals(request.getString("isRefresh"))) {
            owner.sm4Key = HexUtil.encodeHexStr(RandomUtil.randomBytes(16));
        }
        JSONObject data = new JSONObject();
        data.put("sm4Key", SmUtil.sm2(null, owner.sm2PublicKey).encryptHex(owner.sm4Key, StandardCharsets.UTF_8, KeyType.PublicKey));
        return data;
    }

    private Object answer(LzccbApiDefinitionEnum api, JSONObject request, Owner owner) {
        switch (api) {
            case UNIFIED_ORDER_CREATE:
                return createOrder(request);
            case JSAPI_PAY:
                return jsApiPay(request, owner);
            case ORDER_QUERY:
                return queryOrder(request);
            case REFUND_APPLY:
                return refund(request);
            case BALANCE_QUERY:
                return balance(request);
            case DEVICE_REGISTER:
                return registerDevice(request);
            case MERCHANT_INCOME:
                return takeIn(request);
            case MERCHANT_STATUS_QUERY:
                return pick(takenIn(request, "merchantNo"), "merchantNo", "status", "checkProcess", "checkMsg");
            case MERCHANT_MCH_ID_QUERY:
                return pick(takenIn(request, "merchantNo"), "merchantNo", "wexinSubMerchantNo", "aliSubMerchantNo",
                        "unionSubMerchantNo", "wexinChannelNo", "aliChannelNo", "wxDesireStatus", "aliDesireStatus");
            case MERCHANT_APPID_BIND:
                return bind(takenIn(request, "mchtNo"), "appids", pick(request, "appid", "appName", "appType"));
            case MERCHANT_APPID_QUERY:
                return takenIn(request, "mchtNo").getJSONArray("appids");
            case MERCHANT_PAY_INDEX_BIND:
                return bind(takenIn(request, "mchtNo"), "payIndexes", pick(request, "payIndex"));
            case MERCHANT_PAY_INDEX_QUERY:
                return takenIn(request, "mchtNo").getJSONArray("payIndexes");
            default:
                throw new StubError(NOT_FOUND, "接口未开通: " + api);
        }
    }

    private JSONObject newOrder(JSONObject request, String trxMode) {
        Map<String, JSONObject> merchantOrders = orders.computeIfAbsent(request.getString("merchantNo"), k -> new LinkedHashMap<>());
        String outTradeNo = request.getString("outTradeNo");
        if (merchantOrders.containsKey(outTradeNo)) {
            throw new StubError(BAD_REQUEST, "订单号重复: " + outTradeNo);
        }
        JSONObject order = new JSONObject(true);
        order.put("tradeNo", "T" + sequence.incrementAndGet());
        order.put("merchantNo", request.getString("merchantNo"));
        order.put("outTradeNo", outTradeNo);
        order.put("totalAmount", new BigDecimal(request.getString("totalAmount")).toPlainString());
        order.put("trxMode", trxMode);
        order.put("userAgent", request.getString("userAgent"));
        order.put("terminalId", request.getString("terminalId"));
        order.put("refunded", BigDecimal.ZERO);
        merchantOrders.put(outTradeNo, order);
        return order;
    }

    private JSONObject createOrder(JSONObject request) {
        boolean byCode = request.getString("authCode") != null && !request.getString("authCode").isEmpty();
        JSONObject order = newOrder(request, byCode ? "MICROPAY" : "NATIVE");
        JSONObject data = pick(order, "tradeNo", "merchantNo", "outTradeNo", "totalAmount");
        if (byCode) {
            order.put("gmtPayment", DateUtil.now());
            data.put("receiptAmount", order.get("totalAmount"));
            data.put("gmtPayment", order.get("gmtPayment"));
            data.put("statu", "SUCCESS");
            data.put("statuMsg", "支付成功");
        } else {
            data.put("codeUrl", "lzccb://pay/" + order.get("tradeNo"));
            data.put("statu", "WAITING");
            data.put("statuMsg", "等待支付");
        }
        return data;
    }

    private JSONObject jsApiPay(JSONObject request, Owner owner) {
        JSONObject order = newOrder(request, "JSAPI");
        order.put("terminalId", request.getString("posNum"));
        JSONObject data = new JSONObject(true);
        data.put("trxNo", order.get("tradeNo"));
        data.put("outTradeNo", order.get("outTradeNo"));
        data.put("tradeNo", order.get("tradeNo"));
        data.put("appId", request.getString("subAppid"));
        data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("nonceStr", RandomUtil.randomString(16));
        data.put("package", "prepay_id=" + order.get("tradeNo"));
        data.put("signType", "SM3");
        data.put("paySign", SmUtil.sm3WithSalt(owner.sm3Key.getBytes(StandardCharsets.UTF_8)).digestHex(
                data.get("appId") + "&" + data.get("timeStamp") + "&" + data.get("nonceStr") + "&" + data.get("package")));
        return data;
    }

    private JSONObject findOrder(JSONObject request) {
        Map<String, JSONObject> merchantOrders = orders.getOrDefault(request.getString("merchantNo"), new HashMap<>());
        for (JSONObject order : merchantOrders.values()) {
            if (order.get("outTradeNo").equals(request.getString("outTradeNo")) || order.get("tradeNo").equals(request.getString("tradeNo"))) {
                return order;
            }
        }
        throw new StubError(NOT_FOUND, "订单不存在");
    }

    private JSONArray queryOrder(JSONObject request) {
        JSONObject order = findOrder(request);
        BigDecimal refunded = order.getBigDecimal("refunded");
        JSONObject item = new JSONObject(true);
        item.put("orderStatus", order.containsKey("gmtPayment") ? "SUCCESS" : "WAITING");
        item.put("refundStatus", refunded.signum() == 0 ? "NONE"
                : refunded.compareTo(order.getBigDecimal("totalAmount")) < 0 ? "PART_REFUND" : "FULL_REFUND");
        item.put("settlementStatus", "UNSETTLED");
        item.put("trxMode", order.get("trxMode"));
        item.put("trxType", "PAY");
        item.put("tradeAmount", order.get("totalAmount"));
        item.put("merchantOrderNo", order.get("outTradeNo"));
        item.put("merchantNo", order.get("merchantNo"));
        item.put("trxNo", order.get("tradeNo"));
        item.put("reconciliationStatus", "UNCHECKED");
        item.put("transCompleteTime", order.get("gmtPayment"));
        item.put("platIncome", "0");
        item.put("userAgent", order.get("userAgent"));
        item.put("terminalId", order.get("terminalId"));
        JSONArray data = new JSONArray();
        data.add(item);
        return data;
    }

    private JSONObject refund(JSONObject request) {
        JSONObject order = findOrder(request);
        BigDecimal amount = new BigDecimal(request.getString("refundAmount"));
        BigDecimal refunded = order.getBigDecimal("refunded").add(amount);
        if (!order.containsKey("gmtPayment")) {
            throw new StubError(BAD_REQUEST, "订单未支付");
        }
        if (amount.signum() <= 0 || refunded.compareTo(order.getBigDecimal("totalAmount")) > 0) {
            throw new StubError(BAD_REQUEST, "退款金额超过可退金额");
        }
        order.put("refunded", refunded);
        JSONObject data = pick(order, "tradeNo", "merchantNo", "outTradeNo");
        data.put("refundAmount", amount.toPlainString());
        data.put("gmtRefundPay", DateUtil.now());
        data.put("statu", "SUCCESS");
        data.put("statuMsg", "退款成功");
        return data;
    }

    /** Paid amounts less refunds, in fen. */
    private JSONObject balance(JSONObject request) {
        BigDecimal yuan = BigDecimal.ZERO;
        for (JSONObject order : orders.getOrDefault(request.getString("merchantNo"), new HashMap<>()).values()) {
            if (order.containsKey("gmtPayment")) {
                yuan = yuan.add(order.getBigDecimal("totalAmount")).subtract(order.getBigDecimal("refunded"));
            }
        }
        String fen = yuan.movePointRight(2).setScale(0, RoundingMode.DOWN).toPlainString();
        JSONObject data = new JSONObject(true);
        data.put("merchantNo", request.getString("merchantNo"));
        data.put("balance", fen);
        data.put("waitSettAmount", fen);
        return data;
    }

    private JSONObject registerDevice(JSONObject request) {
        String deviceNo = devices.computeIfAbsent(request.getString("deviceSn"), sn -> "D" + sequence.incrementAndGet());
        JSONObject data = new JSONObject(true);
        data.put("deviceNo", deviceNo);
        data.put("deviceSn", request.getString("deviceSn"));
        for (String channel : new String[]{"wexin", "ali", "union"}) {
            data.put("union".equals(channel) ? "unionSttaus" : channel + "Status", "1");
            data.put(channel + "Msg", "注册成功");
        }
        return data;
    }

    private static JSONObject pick(JSONObject source, String... names) {
        JSONObject picked = new JSONObject(true);
        for (String name : names) {
            picked.put(name, source.get(name));
        }
        return picked;
    }

    /** Stores the merchant under its channel and assigns its merchant and sub-merchant numbers. */
    private JSONObject takeIn(JSONObject request) {
        if (request.getJSONObject("merchantInfo") == null) {
            throw new StubError(BAD_REQUEST, "商户信息必填");
        }
        long no = sequence.incrementAndGet();
        JSONObject merchant = new JSONObject(true);
        merchant.put("merchantNo", "LZ" + no);
        merchant.put("status", "S");
        merchant.put("checkProcess", "P");
        merchant.put("checkMsg", "等待审核");
        merchant.put("wexinSubMerchantNo", "WX" + no);
        merchant.put("aliSubMerchantNo", "ALI" + no);
        merchant.put("unionSubMerchantNo", "UP" + no);
        merchant.put("wexinChannelNo", "WXC" + request.getString("channelNo"));
        merchant.put("aliChannelNo", "ALIC" + request.getString("channelNo"));
        merchant.put("wxDesireStatus", "SUCCESS");
        merchant.put("aliDesireStatus", "SUCCESS");
        merchant.put("appids", new JSONArray());
        merchant.put("payIndexes", new JSONArray());
        merchant.put("income", request);
        merchantsTakenIn.computeIfAbsent(request.getString("channelNo"), k -> new HashMap<>()).put(merchant.getString("merchantNo"), merchant);
        return pick(merchant, "merchantNo");
    }

    private JSONObject takenIn(JSONObject request, String noField) {
        JSONObject merchant = merchantsTakenIn.getOrDefault(request.getString("channelNo"), new HashMap<>()).get(request.getString(noField));
        if (merchant == null) {
            throw new StubError(NOT_FOUND, "商户不存在: " + request.getString(noField));
        }
        return merchant;
    }

    private static Object bind(JSONObject merchant, String list, JSONObject item) {
        merchant.getJSONArray(list).add(item);
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : "8080");
        LzccbStubServer stub = new LzccbStubServer(loadOwners(args.length > 1 ? args[1] : "stubs/stub-bank.properties"));
        System.out.println("stub bank server on http://127.0.0.1:" + stub.start(port));
    }
}
