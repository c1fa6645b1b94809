/*
 * Two configs work together: a client config holding only the base URL and parameter checking, and
 * a per-merchant config with app id, sign key and SM4 key that is passed to every execute call.
 * The steps depend on their order. The SM4 key is fetched into the merchant config before any
 * business call, the query reuses the order's outTradeNo, and the refund needs the tradeNo from
 * the create reply.
 */
package com.valratix.example;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;

import com.valratix.LzccbPayApiClinet;
import com.valratix.apienum.LzccbApiDefinitionEnum;
import com.valratix.component.LzccbClientConfigModel;
import com.valratix.request.LzccbGetSm4KeyReq;
import com.valratix.request.LzccbOrderQueryReq;
import com.valratix.request.LzccbRefundApplyReq;
import com.valratix.request.LzccbUnifiedOrderCreateReq;
import com.valratix.response.LzccbUnifiedOrderCreateRes;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * What a caller does: fetch the merchant's SM4 key, create an order paid by code, query it and
 * refund part of it. Arguments: the server's URL (the stub's by default) and the keys file.
 */
public class LzccbPayExample {

    public static void main(String[] args) throws IOException {
        // With no arguments it targets loopback port 8080, which is also the default port of the
        // stub's main.
        String apiParentURL = args.length > 0 ? args[0] : "http://127.0.0.1:8080";
        Properties keys = new Properties();
        // The file must hold the merchant.M0001 entries read below, and a missing file throws
        // before any request is sent.
        try (InputStream in = new FileInputStream(args.length > 1 ? args[1] : "stubs/stub-bank.properties")) {
            keys.load(in);
        }
        String merchantNo = "M0001";

        LzccbClientConfigModel clientConfig = new LzccbClientConfigModel();
        clientConfig.setApiParentURL(apiParentURL);
        clientConfig.setCheckParam(true);
        LzccbPayApiClinet client = new LzccbPayApiClinet(clientConfig);

        LzccbClientConfigModel merchantConfig = new LzccbClientConfigModel();
        merchantConfig.setAppId(merchantNo);
        // The merchant's SM3 key is stored as the config's sign key and is reused as the third
        // argument of the key request.
        merchantConfig.setMd5SignKey(keys.getProperty("merchant.M0001.sm3Key"));
        merchantConfig.setSm4Key(client.getSM4Key(new LzccbGetSm4KeyReq(merchantNo,
                keys.getProperty("merchant.M0001.sm2PrivateKey"), merchantConfig.getMd5SignKey())));
        System.out.println("sm4Key: " + merchantConfig.getSm4Key());

        LzccbUnifiedOrderCreateReq order = new LzccbUnifiedOrderCreateReq();
        order.setMethod("unifiedOrder");
        order.setMerchantNo(merchantNo);
        order.setMerchantNoticeUrl("http://127.0.0.1/notice");
        // A new UUID per run keeps outTradeNo from repeating when the example is run again against
        // the same server.
        order.setOutTradeNo(IdUtil.fastSimpleUUID());
        order.setReqIp("127.0.0.1");
        order.setStoreId("S01");
        order.setTerminalId("T01");
        order.setTotalAmount("10.00");
        order.setAuthCode("134567890123456789");
        // The cast relies on execute returning the create-order response for UNIFIED_ORDER_CREATE;
        // its tradeNo is used by the refund below.
        LzccbUnifiedOrderCreateRes created = (LzccbUnifiedOrderCreateRes) client.execute(order,
                LzccbApiDefinitionEnum.UNIFIED_ORDER_CREATE, merchantConfig);
        System.out.println("created: " + created);

        LzccbOrderQueryReq query = new LzccbOrderQueryReq();
        query.setMerchantNo(merchantNo);
        query.setOutTradeNo(order.getOutTradeNo());
        // The order date is today's date formatted as yyyyMMdd, which matches the order created
        // moments earlier in this run.
        query.setOrderDate(DateUtil.format(DateUtil.date(), "yyyyMMdd"));
        System.out.println("queried: " + client.execute(query, LzccbApiDefinitionEnum.ORDER_QUERY, merchantConfig));

        LzccbRefundApplyReq refund = new LzccbRefundApplyReq();
        refund.setMerchantNo(merchantNo);
        refund.setMerchantNoticeUrl("http://127.0.0.1/notice");
        refund.setOutRequestNo(IdUtil.fastSimpleUUID());
        refund.setTradeNo(created.getTradeNo());
        // Refunding 3.00 of the 10.00 total leaves 7.00, so this is a partial refund.
        refund.setRefundAmount("3.00");
        refund.setStoreId("S01");
        refund.setTerminalId("T01");
        refund.setReqIp("127.0.0.1");
        refund.setUserAgent("example");
        System.out.println("refunded: " + client.execute(refund, LzccbApiDefinitionEnum.REFUND_APPLY, merchantConfig));
    }
}
