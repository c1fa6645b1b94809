package com.valratix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valratix.apienum.LzccbApiDefinitionEnum;
import com.valratix.component.LzccbClientConfigModel;
import com.valratix.request.LzccbBalanceQueryReq;
import com.valratix.sdk.core.exception.FsApiException;

import org.junit.jupiter.api.Test;

/**
 * Rules checked before anything is sent: the URL points at a closed port, so a request that got
 * that far would fail with another message.
 */
class LzccbPayApiClinetCheckTest {

    private static LzccbClientConfigModel config(String sm4Key) {
        LzccbClientConfigModel config = new LzccbClientConfigModel();
        config.setApiParentURL("http://127.0.0.1:1");
        config.setAppId("M0001");
        config.setMd5SignKey("sm3key");
        config.setSm4Key(sm4Key);
        config.setCheckParam(true);
        return config;
    }

    @Test
    void refusesBlankRequiredFieldAndMissingSm4Key() {
        LzccbPayApiClinet client = new LzccbPayApiClinet(config(null));
        LzccbBalanceQueryReq request = new LzccbBalanceQueryReq();
        request.setMerchantNo(" ");
        FsApiException blank = assertThrows(FsApiException.class,
                () -> client.execute(request, LzccbApiDefinitionEnum.BALANCE_QUERY, config("0123456789abcdef0123456789abcdef")));
        // a failed send is wrapped with its cause; the violation is thrown on its own
        assertNull(blank.getCause());
        assertNotNull(blank.getMessage());

        request.setMerchantNo("M0001");
        FsApiException noKey = assertThrows(FsApiException.class,
                () -> client.execute(request, LzccbApiDefinitionEnum.BALANCE_QUERY, config(null)));
        assertEquals("调用泸州银行接口sm4Key必填", noKey.getMessage());
    }
}
