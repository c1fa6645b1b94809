/*
 * Drives the merchant onboarding calls through the shared client and stub server, every test under
 * the config for channel C0001. Each test first takes in a fresh merchant through the income call,
 * then uses the merchant number the stub returns to query status or sub-merchant numbers, or to
 * bind an appid or a pay directory and read it back. Because every test makes its own merchant,
 * the tests share no merchant numbers.
 */
package com.valratix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSON;
import com.valratix.apienum.LzccbApiDefinitionEnum;
import com.valratix.component.LzccbClientConfigModel;
import com.valratix.request.merchant.LzccbMerchantAppidBindReq;
import com.valratix.request.merchant.LzccbMerchantAppidQueryReq;
import com.valratix.request.merchant.LzccbMerchantIncomeReq;
import com.valratix.request.merchant.LzccbMerchantMchIdQueryReq;
import com.valratix.request.merchant.LzccbMerchantPayIndexBindReq;
import com.valratix.request.merchant.LzccbMerchantPayIndexQueryReq;
import com.valratix.request.merchant.LzccbMerchantStatusQueryReq;
import com.valratix.response.merchant.LzccbMerchantAppidQueryItemRes;
import com.valratix.response.merchant.LzccbMerchantAppidQueryRes;
import com.valratix.response.merchant.LzccbMerchantIncomeRes;
import com.valratix.response.merchant.LzccbMerchantMchIdQueryRes;
import com.valratix.response.merchant.LzccbMerchantPayIndexQueryRes;
import com.valratix.response.merchant.LzccbMerchantStatusQueryRes;
import com.valratix.sdk.core.exception.FsApiException;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * The merchant onboarding calls through the client against the stub bank server, as the channel.
 */
class LzccbPayApiClinetMerchantTest extends StubBankTestBase {

    /** An income request whose nested parts hold every required field. */
    private static LzccbMerchantIncomeReq incomeRequest() {
        // Fills the nested merchant, settlement and store parts from one JSON text; fastjson
        // accepts the single-quoted keys and values.
        LzccbMerchantIncomeReq request = JSON.parseObject("{"
                + "'merchantInfo':{'mchtName':'泸州测试商户','brief':'测试','legalName':'张三','legalCerNo':'510500199001010011',"
                + "'legalPhone':'13800000000','type':'1','category':'1','mccCode':'5411','address':'泸州市江阳区',"
                + "'provinceCode':'510000','cityCode':'510500','areaCode':'510502','customManager':'李四','mccType':'1'},"
                + "'merchantSettleInfo':{'acctNo':'6217000000000000','acctName':'张三','phone':'13800000000','type':'1',"
                + "'cerNo':'510500199001010011','cnapsClearBankCode':'313657092617'},"
                + "'storeInfo':{'storeName':'一号店','storeBrief':'一号店','address':'泸州市江阳区','provinceCode':'510000',"
                + "'cityCode':'510500','areaCode':'510502','latitude':'28.87','longitude':'105.44','mccType':'1'}}",
                LzccbMerchantIncomeReq.class);
        // List fields and the channel number are set after parsing; with an empty attachment list
        // and one product code the income call is expected to succeed.
        request.setAttachList(Collections.emptyList());
        request.setProductNos(Collections.singletonList("WECHAT"));
        request.setChannelNo("C0001");
        return request;
    }

    /**
     * Takes in a fresh merchant and returns the merchant number the stub assigned; a non-success
     * code fails the calling test before any later step runs.
     */
    private static String takeIn(LzccbClientConfigModel channel) {
        // execute returns the base reply type, so the cast is needed to reach the merchant number
        // on the income reply.
        LzccbMerchantIncomeRes res = (LzccbMerchantIncomeRes) client.execute(incomeRequest(), LzccbApiDefinitionEnum.MERCHANT_INCOME, channel);
        assertEquals(SUCCESS, res.getCode());
        return res.getMerchantNo();
    }

    /**
     * Queries onboarding status for any merchant number, known or not, so the unknown case runs
     * through the same helper.
     */
    private static LzccbMerchantStatusQueryRes status(LzccbClientConfigModel channel, String merchantNo) {
        LzccbMerchantStatusQueryReq request = new LzccbMerchantStatusQueryReq();
        request.setChannelNo("C0001");
        request.setMerchantNo(merchantNo);
        return (LzccbMerchantStatusQueryRes) client.execute(request, LzccbApiDefinitionEnum.MERCHANT_STATUS_QUERY, channel);
    }

    @Test
    void takesInMerchantAndAnswersItsStatus() {
        // Each test takes in its own merchant, so its results do not depend on what other tests
        // did to the stub.
        LzccbClientConfigModel channel = ownerConfig("channel", "C0001");
        String merchantNo = takeIn(channel);
        LzccbMerchantStatusQueryRes res = status(channel, merchantNo);
        assertEquals(SUCCESS, res.getCode());
        assertEquals(merchantNo, res.getMerchantNo());
        // A merchant just taken in is expected at check process P.
        assertEquals("P", res.getCheckProcess());
        assertNotNull(res.getStatus());
        // A merchant number the stub never took in gives reply code 00000404 rather than an
        // exception.
        assertEquals("00000404", status(channel, "LZ-unknown").getCode());

        // the nested parts are checked too
        LzccbMerchantIncomeReq blankLegalName = incomeRequest();
        // Only legalName differs from a request that is accepted, so the throw can come only from
        // that blank field inside merchantInfo.
        blankLegalName.getMerchantInfo().setLegalName(" ");
        assertThrows(FsApiException.class, () -> client.execute(blankLegalName, LzccbApiDefinitionEnum.MERCHANT_INCOME, channel));
    }

    @Test
    void answersSubMerchantNumbersAssignedAtIncome() {
        LzccbClientConfigModel channel = ownerConfig("channel", "C0001");
        String merchantNo = takeIn(channel);
        LzccbMerchantMchIdQueryReq request = new LzccbMerchantMchIdQueryReq();
        request.setChannelNo("C0001");
        request.setMerchantNo(merchantNo);
        LzccbMerchantMchIdQueryRes res = (LzccbMerchantMchIdQueryRes) client.execute(request, LzccbApiDefinitionEnum.MERCHANT_MCH_ID_QUERY, channel);
        assertEquals(merchantNo, res.getMerchantNo());
        // getWexinSubMerchantNo is WX plus the merchant number without its first two characters,
        // e.g. AB123 gives WX123.
        assertEquals("WX" + merchantNo.substring(2), res.getWexinSubMerchantNo());
        assertNotNull(res.getAliChannelNo());
    }

    @Test
    void bindsAppidAndQueriesIt() {
        LzccbClientConfigModel channel = ownerConfig("channel", "C0001");
        String merchantNo = takeIn(channel);
        LzccbMerchantAppidBindReq bind = new LzccbMerchantAppidBindReq();
        bind.setMchtNo(merchantNo);
        bind.setAppid("wx0001");
        bind.setAppName("测试公众号");
        bind.setAppType("JSAPI");
        bind.setChannelNo("C0001");
        // Binding returns only the base reply, so success is judged by its code alone.
        assertEquals(SUCCESS, client.execute(bind, LzccbApiDefinitionEnum.MERCHANT_APPID_BIND, channel).getCode());
        LzccbMerchantAppidQueryReq query = new LzccbMerchantAppidQueryReq();
        query.setMchtNo(merchantNo);
        query.setChannelNo("C0001");
        LzccbMerchantAppidQueryRes res = (LzccbMerchantAppidQueryRes) client.execute(query, LzccbApiDefinitionEnum.MERCHANT_APPID_QUERY, channel);
        // After one bind on a fresh merchant the list holds exactly that appid, echoed field for
        // field.
        assertEquals(1, res.getData().size());
        LzccbMerchantAppidQueryItemRes item = res.getData().get(0);
        assertEquals("wx0001", item.getAppid());
        assertEquals("测试公众号", item.getAppName());
        assertEquals("JSAPI", item.getAppType());
    }

    @Test
    void bindsPayIndexAndQueriesIt() {
        LzccbClientConfigModel channel = ownerConfig("channel", "C0001");
        String merchantNo = takeIn(channel);
        LzccbMerchantPayIndexBindReq bind = new LzccbMerchantPayIndexBindReq();
        bind.setMchtNo(merchantNo);
        bind.setPayIndex("https://shop.example/pay/");
        bind.setChannelNo("C0001");
        // As with the appid bind, only the base reply comes back and its code is the sole result.
        assertEquals(SUCCESS, client.execute(bind, LzccbApiDefinitionEnum.MERCHANT_PAY_INDEX_BIND, channel).getCode());
        LzccbMerchantPayIndexQueryReq query = new LzccbMerchantPayIndexQueryReq();
        query.setMchtNo(merchantNo);
        query.setChannelNo("C0001");
        LzccbMerchantPayIndexQueryRes res = (LzccbMerchantPayIndexQueryRes) client.execute(query, LzccbApiDefinitionEnum.MERCHANT_PAY_INDEX_QUERY, channel);
        // The pay directory comes back exactly as bound, trailing slash included.
        assertEquals(1, res.getData().size());
        assertEquals("https://shop.example/pay/", res.getData().get(0).getPayIndex());
    }
}
