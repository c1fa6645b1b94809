package com.valratix.apienum;

import com.valratix.response.LzccbBalanceQueryRes;
import com.valratix.response.LzccbBaseResponse;
import com.valratix.response.LzccbDeviceRegisterRes;
import com.valratix.response.LzccbGetSm4KeyRes;
import com.valratix.response.LzccbJsApiPayRes;
import com.valratix.response.LzccbOrderQueryRes;
import com.valratix.response.LzccbRefundApplyRes;
import com.valratix.response.LzccbUnifiedOrderCreateRes;
import com.valratix.response.merchant.LzccbMerchantAppidQueryRes;
import com.valratix.response.merchant.LzccbMerchantIncomeRes;
import com.valratix.response.merchant.LzccbMerchantMchIdQueryRes;
import com.valratix.response.merchant.LzccbMerchantPayIndexQueryRes;
import com.valratix.response.merchant.LzccbMerchantStatusQueryRes;
import com.valratix.sdk.core.client.base.definition.IApiDefinition;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 泸州银行接口定义
 */
@Getter
@AllArgsConstructor
public enum LzccbApiDefinitionEnum implements IApiDefinition {

    /**
     * 获取商户sm4密钥
     */
    GET_SM4_KEY("/api/key/getSm4Key", LzccbGetSm4KeyRes.class),

    /**
     * 获取渠道商sm4密钥
     */
    CHANNEL_GET_SM4_KEY("/api/key/getChannelSm4Key", LzccbGetSm4KeyRes.class),

    /**
     * 统一下单（付款码/扫码）
     */
    UNIFIED_ORDER_CREATE("/api/trade/unifiedOrderCreate", LzccbUnifiedOrderCreateRes.class),

    /**
     * JSAPI支付
     */
    JSAPI_PAY("/api/trade/jsApiPay", LzccbJsApiPayRes.class),

    /**
     * 订单查询
     */
    ORDER_QUERY("/api/trade/orderQuery", LzccbOrderQueryRes.class),

    /**
     * 退款申请
     */
    REFUND_APPLY("/api/trade/refundApply", LzccbRefundApplyRes.class),

    /**
     * 商户余额查询
     */
    BALANCE_QUERY("/api/trade/balanceQuery", LzccbBalanceQueryRes.class),

    /**
     * 设备注册
     */
    DEVICE_REGISTER("/api/device/register", LzccbDeviceRegisterRes.class),

    /**
     * 商户进件
     */
    MERCHANT_INCOME("/api/merchant/income", LzccbMerchantIncomeRes.class),

    /**
     * 商户进件状态查询
     */
    MERCHANT_STATUS_QUERY("/api/merchant/statusQuery", LzccbMerchantStatusQueryRes.class),

    /**
     * 商户mch_id查询
     */
    MERCHANT_MCH_ID_QUERY("/api/merchant/mchIdQuery", LzccbMerchantMchIdQueryRes.class),

    /**
     * 商户appid绑定
     */
    MERCHANT_APPID_BIND("/api/merchant/appidBind", LzccbBaseResponse.class),

    /**
     * 商户appid查询
     */
    MERCHANT_APPID_QUERY("/api/merchant/appidQuery", LzccbMerchantAppidQueryRes.class),

    /**
     * 商户支付目录绑定
     */
    MERCHANT_PAY_INDEX_BIND("/api/merchant/payIndexBind", LzccbBaseResponse.class),

    /**
     * 商户支付目录查询
     */
    MERCHANT_PAY_INDEX_QUERY("/api/merchant/payIndexQuery", LzccbMerchantPayIndexQueryRes.class);

    /**
     * 业务请求地址
     */
    private final String apiURI;

    /**
     * 返回数据类型
     */
    private final Class<?> responseClass;
}
