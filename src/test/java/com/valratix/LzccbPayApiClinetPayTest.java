/*
 * Runs the key, payment, refund, balance and device calls through the shared client against the
 * stub bank, mostly under merchant M0001's config. Orders made by createOrder feed the query,
 * refund and balance tests through the trade and out-trade numbers they return. Each order and
 * refund gets a random number of its own, so every call is new to the stub, and the balance test
 * measures a difference rather than an absolute value, since other tests also pay into M0001.
 */
package com.valratix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;

import com.valratix.apienum.LzccbApiDefinitionEnum;
import com.valratix.component.LzccbClientConfigModel;
import com.valratix.request.LzccbBalanceQueryReq;
import com.valratix.request.LzccbDeviceRegisterReq;
import com.valratix.request.LzccbGetSm4KeyReq;
import com.valratix.request.LzccbJsApiPayReq;
import com.valratix.request.LzccbOrderQueryReq;
import com.valratix.request.LzccbRefundApplyReq;
import com.valratix.request.LzccbUnifiedOrderCreateReq;
import com.valratix.response.LzccbBalanceQueryRes;
import com.valratix.response.LzccbBaseResponse;
import com.valratix.response.LzccbDeviceRegisterRes;
import com.valratix.response.LzccbGetSm4KeyRes;
import com.valratix.response.LzccbJsApiPayRes;
import com.valratix.response.LzccbOrderQueryRes;
import com.valratix.response.LzccbRefundApplyRes;
import com.valratix.response.LzccbUnifiedOrderCreateRes;
import com.valratix.sdk.core.exception.FsApiException;

import org.junit.jupiter.api.Test;

/**
 * The key and payment calls through the client against the stub bank server.
 */
class LzccbPayApiClinetPayTest extends StubBankTestBase {

    /**
     * An auth code makes the stub treat the order as paid at once; null leaves it waiting with a
     * QR code URL, as createsOrderPaidByCodeOrWaitingForQr checks.
     */
    private static LzccbUnifiedOrderCreateRes createOrder(LzccbClientConfigModel merchant, String totalAmount, String authCode) {
        LzccbUnifiedOrderCreateReq request = new LzccbUnifiedOrderCreateReq();
        request.setMethod("unifiedOrder");
        request.setMerchantNo("M0001");
        request.setMerchantNoticeUrl("http://127.0.0.1/notice");
        // A fresh UUID per order keeps out-trade numbers unique across tests that share the stub.
        request.setOutTradeNo(IdUtil.fastSimpleUUID());
        request.setReqIp("127.0.0.1");
        request.setStoreId("S01");
        request.setTerminalId("T01");
        request.setTotalAmount(totalAmount);
        request.setAuthCode(authCode);
        return (LzccbUnifiedOrderCreateRes) client.execute(request, LzccbApiDefinitionEnum.UNIFIED_ORDER_CREATE, merchant);
    }

    /**
     * Refunds part or all of a paid order by its trade number; amounts are decimal strings with
     * two places, such as 4.00.
     */
    private static LzccbRefundApplyRes refund(LzccbClientConfigModel merchant, String tradeNo, String amount) {
        LzccbRefundApplyReq request = new LzccbRefundApplyReq();
        request.setMerchantNo("M0001");
        request.setMerchantNoticeUrl("http://127.0.0.1/notice");
        // Each refund gets its own request number, so several refunds on one order are separate
        // requests.
        request.setOutRequestNo(IdUtil.fastSimpleUUID());
        request.setTradeNo(tradeNo);
        request.setRefundAmount(amount);
        request.setStoreId("S01");
        request.setTerminalId("T01");
        request.setReqIp("127.0.0.1");
        request.setUserAgent("test");
        return (LzccbRefundApplyRes) client.execute(request, LzccbApiDefinitionEnum.REFUND_APPLY, merchant);
    }

    /**
     * Looks an order up by out-trade number, trade number or both, passing null for the one not
     * used.
     */
    private static LzccbOrderQueryRes query(LzccbClientConfigModel merchant, String outTradeNo, String tradeNo) {
        LzccbOrderQueryReq request = new LzccbOrderQueryReq();
        request.setMerchantNo("M0001");
        request.setOutTradeNo(outTradeNo);
        request.setTradeNo(tradeNo);
        // The order date is the current date as yyyyMMdd, matching orders created during the same
        // run.
        request.setOrderDate(DateUtil.format(DateUtil.date(), "yyyyMMdd"));
        return (LzccbOrderQueryRes) client.execute(request, LzccbApiDefinitionEnum.ORDER_QUERY, merchant);
    }

    @Test
    void fetchesMerchantKeyAndRefreshesIt() {
        LzccbGetSm4KeyReq request = keyRequest("merchant", "M0001");
        String key = client.getSM4Key(request);
        // The key is 32 lowercase hex characters, the form SMSaltSigner takes for SM4; the key
        // itself is the failure message.
        assertTrue(key.matches("[0-9a-f]{32}"), key);
        // Without the refresh flag a second fetch returns the same key.
        assertEquals(key, client.getSM4Key(request));
        // the same key through execute, with the owner's keys in the client config
        LzccbClientConfigModel own = new LzccbClientConfigModel();
        own.setApiParentURL(url);
        own.setAppId("M0001");
        // The new config takes its SM2 and SM3 keys from the request, the same keys the key
        // request carries.
        own.setFubeiPrivateKey(request.getSm2Key());
        own.setMd5SignKey(request.getSm3Key());
        // A separate client built on that config; the two-argument execute passes no per-call
        // config, and its reply holds the key fetched above.
        LzccbGetSm4KeyRes res = (LzccbGetSm4KeyRes) new LzccbPayApiClinet(own).execute(request, LzccbApiDefinitionEnum.GET_SM4_KEY);
        assertEquals(key, res.getData().getSm4Key());
        // Setting isRefresh to 1 makes the stub issue a new key, so the next fetch differs from
        // the old one.
        request.setIsRefresh("1");
        assertNotEquals(key, client.getSM4Key(request));
    }

    @Test
    void fetchesChannelKeyOnlyForChannels() {
        // A channel owner gets a key of the same 32-hex form from the channel key call.
        assertTrue(client.getChannelSM4Key(keyRequest("channel", "C0001")).matches("[0-9a-f]{32}"));
        // a key reply with another code is raised with the server's msg
        FsApiException unknown = assertThrows(FsApiException.class, () -> client.getChannelSM4Key(keyRequest("merchant", "M0001")));
        // M0001 is not known as a channel, and the raised message names that number.
        assertEquals("商户不存在: M0001", unknown.getMessage());
    }

    @Test
    void createsOrderPaidByCodeOrWaitingForQr() {
        LzccbClientConfigModel merchant = ownerConfig("merchant", "M0001");
        // With an auth code the order is paid at once: status SUCCESS, the full 12.50 received, a
        // payment time set and no QR URL.
        LzccbUnifiedOrderCreateRes paid = createOrder(merchant, "12.50", "134567890123456789");
        assertEquals(SUCCESS, paid.getCode());
        assertEquals("SUCCESS", paid.getStatu());
        assertEquals("12.50", paid.getReceiptAmount());
        assertNotNull(paid.getGmtPayment());
        assertNull(paid.getCodeUrl());

        // Without an auth code the order waits, has no payment time, and its QR URL ends with its
        // own trade number.
        LzccbUnifiedOrderCreateRes waiting = createOrder(merchant, "3.00", null);
        assertEquals("WAITING", waiting.getStatu());
        assertNull(waiting.getGmtPayment());
        assertTrue(waiting.getCodeUrl().endsWith(waiting.getTradeNo()));
    }

    @Test
    void paysByJsApi() {
        LzccbJsApiPayReq request = new LzccbJsApiPayReq();
        request.setMerchantNo("M0001");
        request.setUserAgent("WECHAT");
        request.setTotalAmount("8.00");
        request.setPosNum("P01");
        request.setUserId("openid-1");
        request.setReqIp("127.0.0.1");
        request.setOutTradeNo(IdUtil.fastSimpleUUID());
        request.setSubAppid("wx0001");
        request.setStoreNo("S01");
        LzccbJsApiPayRes res = (LzccbJsApiPayRes) client.execute(request, LzccbApiDefinitionEnum.JSAPI_PAY, ownerConfig("merchant", "M0001"));
        assertEquals(SUCCESS, res.getCode());
        // The pay package is prepay_id= followed by the trade number, and the app id echoes
        // subAppid.
        assertEquals("prepay_id=" + res.getTradeNo(), res.getPayPackage());
        assertEquals("wx0001", res.getAppId());
        assertEquals(request.getOutTradeNo(), res.getOutTradeNo());
        assertNotNull(res.getPaySign());
    }

    @Test
    void queriesOrderByEitherNumber() {
        LzccbClientConfigModel merchant = ownerConfig("merchant", "M0001");
        LzccbUnifiedOrderCreateRes order = createOrder(merchant, "5.00", "134567890123456789");
        // By out-trade number alone, the paid 5.00 order reports SUCCESS, amount 5.00 and its
        // trade number as trxNo.
        LzccbOrderQueryRes byOut = query(merchant, order.getOutTradeNo(), null);
        assertEquals(SUCCESS, byOut.getCode());
        assertEquals("SUCCESS", byOut.getOrderStatus());
        assertEquals("5.00", byOut.getTradeAmount());
        assertEquals(order.getTradeNo(), byOut.getTrxNo());
        // By trade number alone the query returns the merchant order number, equal to the
        // out-trade number.
        assertEquals(order.getOutTradeNo(), query(merchant, null, order.getTradeNo()).getMerchantOrderNo());
        // An out-trade number never used gives reply code 00000404 instead of an exception.
        assertEquals("00000404", query(merchant, "no-such-order", null).getCode());
    }

    @Test
    void refundsUpToThePaidAmount() {
        LzccbClientConfigModel merchant = ownerConfig("merchant", "M0001");
        LzccbUnifiedOrderCreateRes order = createOrder(merchant, "10.00", "134567890123456789");
        // 10.00 paid and 4.00 refunded leaves 6.00 refundable, with refund status PART_REFUND.
        LzccbRefundApplyRes res = refund(merchant, order.getTradeNo(), "4.00");
        assertEquals(SUCCESS, res.getCode());
        assertEquals("4.00", res.getRefundAmount());
        assertNotNull(res.getGmtRefundPay());
        assertEquals("PART_REFUND", query(merchant, order.getOutTradeNo(), null).getRefundStatus());

        // 6.01 exceeds the 6.00 left by one fen, so the stub refuses it with code 00000400 and
        // refunds nothing.
        LzccbRefundApplyRes beyond = refund(merchant, order.getTradeNo(), "6.01");
        assertEquals("00000400", beyond.getCode());
        // Exactly the 6.00 left succeeds, bringing refunds to 10.00 and the status to FULL_REFUND.
        assertEquals(SUCCESS, refund(merchant, order.getTradeNo(), "6.00").getCode());
        assertEquals("FULL_REFUND", query(merchant, order.getOutTradeNo(), null).getRefundStatus());
    }

    @Test
    void balanceIsPaidLessRefundedInFen() {
        LzccbClientConfigModel merchant = ownerConfig("merchant", "M0001");
        LzccbBalanceQueryReq request = new LzccbBalanceQueryReq();
        request.setMerchantNo("M0001");
        // The balance, in fen, is read first so only the change matters, whatever other tests
        // already paid into M0001.
        long before = Long.parseLong(((LzccbBalanceQueryRes) client.execute(request, LzccbApiDefinitionEnum.BALANCE_QUERY, merchant)).getBalance());
        // Pays 10.00 (1000 fen) and refunds 2.50 (250 fen), a net gain of 750 fen.
        refund(merchant, createOrder(merchant, "10.00", "134567890123456789").getTradeNo(), "2.50");
        // An order without an auth code stays waiting and adds nothing to the balance.
        createOrder(merchant, "99.00", null);
        LzccbBalanceQueryRes after = (LzccbBalanceQueryRes) client.execute(request, LzccbApiDefinitionEnum.BALANCE_QUERY, merchant);
        // 1000 - 250 + 0 gives 750 fen more than before.
        assertEquals(before + 750, Long.parseLong(after.getBalance()));
        // The amount waiting for settlement is expected to equal the balance.
        assertEquals(after.getBalance(), after.getWaitSettAmount());
    }

    @Test
    void registersDevice() {
        LzccbDeviceRegisterReq request = new LzccbDeviceRegisterReq();
        request.setDeviceSn("SN-0001");
        request.setDeviceType("POS");
        request.setMerchantNo("M0001");
        request.setStoreNo("S01");
        request.setChannelNo("C0001");
        LzccbClientConfigModel merchant = ownerConfig("merchant", "M0001");
        LzccbDeviceRegisterRes res = (LzccbDeviceRegisterRes) client.execute(request, LzccbApiDefinitionEnum.DEVICE_REGISTER, merchant);
        assertEquals(SUCCESS, res.getCode());
        assertEquals("SN-0001", res.getDeviceSn());
        // getUnionSttaus is expected to read 1 after registration.
        assertEquals("1", res.getUnionSttaus());
        // Registering the same serial number again returns the same device number rather than a
        // new one.
        assertEquals(res.getDeviceNo(), ((LzccbDeviceRegisterRes) client.execute(request, LzccbApiDefinitionEnum.DEVICE_REGISTER, merchant)).getDeviceNo());
    }

    @Test
    void refusesWrongSignKey() {
        LzccbClientConfigModel merchant = ownerConfig("merchant", "M0001");
        // Only the sign key is changed, so the request is signed with a key the stub does not
        // expect.
        merchant.setMd5SignKey("not-the-sm3-key");
        LzccbBalanceQueryReq request = new LzccbBalanceQueryReq();
        request.setMerchantNo("M0001");
        // A failed signature check comes back as a normal reply carrying code and msg, not as an
        // exception.
        LzccbBaseResponse res = client.execute(request, LzccbApiDefinitionEnum.BALANCE_QUERY, merchant);
        assertEquals("00000401", res.getCode());
        assertEquals("验签失败", res.getMsg());
    }
}
