package com.valratix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.valratix.apienum.LzccbApiDefinitionEnum;
import com.valratix.component.LzccbClientConfigModel;
import com.valratix.request.merchant.LzccbMerchantAppidBindReq;
import com.valratix.request.merchant.LzccbMerchantAppidQueryReq;
import com.valratix.request.merchant.LzccbMerchantIncomeReq;
import com.valratix.request.merchant.LzccbMerchantInfoReq;
import com.valratix.request.merchant.LzccbMerchantMchIdQueryReq;
import com.valratix.request.merchant.LzccbMerchantPayIndexBindReq;
import com.valratix.request.merchant.LzccbMerchantPayIndexQueryReq;
import com.valratix.request.merchant.LzccbMerchantSettleInfoReq;
import com.valratix.request.merchant.LzccbMerchantStatusQueryReq;
import com.valratix.request.merchant.LzccbMerchantStoreInfoReq;
import com.valratix.response.merchant.LzccbMerchantAppidQueryItemRes;
import com.valratix.response.merchant.LzccbMerchantAppidQueryRes;
import com.valratix.response.merchant.LzccbMerchantIncomeRes;
import com.valratix.response.merchant.LzccbMerchantMchIdQueryRes;
import com.valratix.response.merchant.LzccbMerchantPayIndexQueryRes;
import com.valratix.response.merchant.LzccbMerchantStatusQueryRes;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * The merchant onboarding jobs through the client against the stub bank server, as the channel.
 */
class LzccbPayApiClinetMerchantTest extends StubBankTestBase {

    private static String takeIn(LzccbClientConfigModel channel) {
        LzccbMerchantInfoReq info = new LzccbMerchantInfoReq();
        info.setMchtName("泸州测试商户");
        info.setBrief("测试");
        LzccbMerchantSettleInfoReq settle = new LzccbMerchantSettleInfoReq();
        settle.setAcctNo("6217000000000000");
        LzccbMerchantStoreInfoReq store = new LzccbMerchantStoreInfoReq();
        store.setStoreName("一号店");
        LzccbMerchantIncomeReq request = new LzccbMerchantIncomeReq();
        request.setMerchantInfo(info);
        request.setMerchantSettleInfo(settle);
        request.setStoreInfo(store);
        request.setAttachList(Collections.emptyList());
        request.setProductNos(Collections.singletonList("WECHAT"));
        request.setChannelNo("C0001");
        LzccbMerchantIncomeRes res = (LzccbMerchantIncomeRes) client.execute(request, LzccbApiDefinitionEnum.MERCHANT_INCOME, channel);
        assertEquals(SUCCESS, res.getCode());
        return res.getMerchantNo();
    }

    private static LzccbMerchantStatusQueryRes status(LzccbClientConfigModel channel, String merchantNo) {
        LzccbMerchantStatusQueryReq request = new LzccbMerchantStatusQueryReq();
        request.setChannelNo("C0001");
        request.setMerchantNo(merchantNo);
        return (LzccbMerchantStatusQueryRes) client.execute(request, LzccbApiDefinitionEnum.MERCHANT_STATUS_QUERY, channel);
    }

    @Test
    void takesInMerchantAndAnswersItsStatus() {
        LzccbClientConfigModel channel = ownerConfig("channel", "C0001");
        String merchantNo = takeIn(channel);
        LzccbMerchantStatusQueryRes res = status(channel, merchantNo);
        assertEquals(SUCCESS, res.getCode());
        assertEquals(merchantNo, res.getMerchantNo());
        assertEquals("P", res.getCheckProcess());
        assertNotNull(res.getStatus());
        assertEquals("00000404", status(channel, "LZ-unknown").getCode());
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
        assertEquals(SUCCESS, client.execute(bind, LzccbApiDefinitionEnum.MERCHANT_APPID_BIND, channel).getCode());
        LzccbMerchantAppidQueryReq query = new LzccbMerchantAppidQueryReq();
        query.setMchtNo(merchantNo);
        query.setChannelNo("C0001");
        LzccbMerchantAppidQueryRes res = (LzccbMerchantAppidQueryRes) client.execute(query, LzccbApiDefinitionEnum.MERCHANT_APPID_QUERY, channel);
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
        assertEquals(SUCCESS, client.execute(bind, LzccbApiDefinitionEnum.MERCHANT_PAY_INDEX_BIND, channel).getCode());
        LzccbMerchantPayIndexQueryReq query = new LzccbMerchantPayIndexQueryReq();
        query.setMchtNo(merchantNo);
        query.setChannelNo("C0001");
        LzccbMerchantPayIndexQueryRes res = (LzccbMerchantPayIndexQueryRes) client.execute(query, LzccbApiDefinitionEnum.MERCHANT_PAY_INDEX_QUERY, channel);
        assertEquals(1, res.getData().size());
        assertEquals("https://shop.example/pay/", res.getData().get(0).getPayIndex());
    }
}
