/*
 * Client for a JSON-over-POST API whose calls are encrypted and signed. Each call merges
 * per-merchant settings over the client's own configuration, serializes the request, encrypts the
 * body with the SM4 key and signs it. The reply is then decrypted, flattened, verified and turned
 * into a typed response. doExecute runs buildRequestContext, buildApiRequestModel, httpRequest and
 * buildApiResponse in that order, and a DefaultRequestContext carries the merged config and API
 * definition between them. The two SM4 key-fetch definitions need no SM4 key and send a plain
 * body, and the key in their reply is SM2-decrypted before getSM4Key or getChannelSM4Key returns
 * it.
 */
package com.valratix;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valratix.apienum.LzccbApiDefinitionEnum;
import com.valratix.component.LzccbClientConfigModel;
import com.valratix.component.Sm3ApiSignHandler;
import com.valratix.constant.LzccbConstant;
import com.valratix.request.LzccbBaseRequest;
import com.valratix.request.LzccbGetSm4KeyReq;
import com.valratix.response.LzccbBaseResponse;
import com.valratix.response.LzccbGetSm4KeyDataRes;
import com.valratix.response.LzccbGetSm4KeyRes;
import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.handler.IApiSignHandler;
import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.handler.ISerializableHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.client.component.http.PostHttpRequestHandler;
import com.valratix.sdk.core.client.component.serializable.JsonSerializableHandler;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.valratix.sdk.core.util.ReqIdUtil;
import com.valratix.util.SMSaltSigner;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 泸州银行交易客户端
 */
public class LzccbPayApiClinet extends AbstractApiClient<LzccbBaseRequest, LzccbBaseResponse, LzccbApiDefinitionEnum> {

    private static final Logger log = LoggerFactory.getLogger(LzccbPayApiClinet.class);

    /**
     * 签名处理器，SM3
     */
    protected IApiSignHandler iApiSignHandler = new Sm3ApiSignHandler();

    /**
     * One instance serves every call: it SM4-encrypts request bodies, SM4-decrypts reply bodies
     * and SM2-decrypts the key returned by the key-fetch definitions.
     */
    private SMSaltSigner signer = new SMSaltSigner();

    /**
     * 参数Json序列化处理器
     */
    protected ISerializableHandler paramSerializable = new JsonSerializableHandler();

    /**
     * http请求处理器
     */
    protected IHttpRequestHandler httpRequestHandler = new PostHttpRequestHandler();


    /**
     * The config passed here must be an LzccbClientConfigModel, because buildRequestContext casts
     * the stored apiClientConfig to that type on every call.
     */
    public LzccbPayApiClinet(final DefaultClientConfigModel apiClientConfig) throws FsApiException {
        super(apiClientConfig);
    }


    @Override
    public LzccbBaseResponse execute(LzccbBaseRequest request, LzccbApiDefinitionEnum apiDefinition) throws FsApiException {
        // No per-call config is given here, so only the client-level settings apply unless the
        // base class supplies others.
        return doExecute(request, apiDefinition);
    }


    @Override
    public LzccbBaseResponse execute(LzccbBaseRequest request, LzccbApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        //调用API前上下文处理
        return doExecute(request, apiDefinition, configModel);
    }

    @Override
    protected LzccbBaseResponse doExecute(LzccbBaseRequest request, LzccbApiDefinitionEnum iApiDefinition,
                                          DefaultClientConfigModel merchantConfigModel) throws FsApiException {
        // The start time taken here feeds both cost figures in the logs: total elapsed time and,
        // separately, the HTTP round trip alone.
        long beginTime = System.currentTimeMillis();
        LogUtil.info(log, "{} >> 执行请求开始 >> iApiDefinition={}, request={}", getClientInfo().getClientDesc(), iApiDefinition, request);
        //1、构建上下文
        DefaultRequestContext requestContext = buildRequestContext(iApiDefinition, request, merchantConfigModel);
        // These are declared outside the try and start as null so the error logs can show how far
        // the call got. For example, apiResponseModel is still null if signing or sending failed.
        ApiRequestModel apiRequestModel = null;
        ApiResponseModel apiResponseModel = null;
        try {

            //2、参数基础验证
            checkParam(request, requestContext);

            //3、构造Request参数
            apiRequestModel = buildApiRequestModel(request, requestContext);


            //4、请求并获取第三方http返回
            long reqBeginTime = System.currentTimeMillis();
            apiResponseModel = httpRequest(apiRequestModel, requestContext);
            long reqEndTime = System.currentTimeMillis();

            // Form-style requests have no body, so the log falls back to the form map.
            Object requestBody = ObjectUtils.defaultIfNull(apiRequestModel.getRequestBody(), apiRequestModel.getRequestForm());
            // This log runs before buildApiResponse, so it records the encrypted body as it was
            // sent and received. The log at 118 runs after buildApiResponse has replaced the
            // response body with decrypted text.
            LogUtil.info(log, "{} >> 请求结束[密文] >> url={}, method={}, request={}, response={}, cost={}ms, reqcost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel.getApiURL(), iApiDefinition,
                    requestBody, apiResponseModel.getResponseBody(), System.currentTimeMillis() - beginTime,
                    reqEndTime - reqBeginTime);

            //5、构造业务返回
            LzccbBaseResponse response = buildApiResponse(apiResponseModel, apiRequestModel, requestContext);

            LogUtil.info(log, "{} >> 请求结束[明文] >> url={}, method={}, request={}, response={}, cost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel.getApiURL(), requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel.getRequest()), apiResponseModel.getResponseBody(), System.currentTimeMillis() - beginTime);
            return response;
        } catch (FsApiException e) {
            // 记录异常信息后，直接抛出
            LogUtil.error(log, "{} >> 请求异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}", e,
                    requestContext.getClientInfoModel().getClientDesc(), iApiDefinition, request, apiRequestModel, apiResponseModel);
            // Checked API errors are rethrown unchanged. Any other exception, including
            // IOException from httpRequest or a JSON parse error, is wrapped in FsApiException by
            // the next handler.
            throw e;
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 请求异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}", e,
                    requestContext.getClientInfoModel().getClientDesc(), iApiDefinition, request, apiRequestModel, apiResponseModel);
            throw new FsApiException(e.getMessage(), e);
        }
    }

    /**
     * 构建上下文
     */
    @Override
    protected DefaultRequestContext buildRequestContext(LzccbApiDefinitionEnum tradeApiDefinitionEnum,
                                                        LzccbBaseRequest request, DefaultClientConfigModel merchantConfig) {
        // A fresh context per call keeps merged settings from leaking between concurrent requests
        // that share this client.
        DefaultRequestContext context = new DefaultRequestContext();
        context.setRequestId(ReqIdUtil.getId());
        // 设置接口定义
        context.setIApiDefinition(tradeApiDefinitionEnum);

        //1.拼接客户端配置信息
        LzccbClientConfigModel clientConfig = (LzccbClientConfigModel) apiClientConfig;
        // A copy is made so that merging merchant values never changes the shared client
        // configuration.
        LzccbClientConfigModel config = this.newLzccbClientConfigModel(clientConfig);
        if (merchantConfig != null) {
            // For these four fields an empty merchant value falls back to the client value. With
            // merchant appId "" and client appId "A1", the call uses "A1".
            config.setAgentId(StringUtils.isEmpty(merchantConfig.getAgentId()) ? clientConfig.getAgentId() : merchantConfig.getAgentId());
            config.setAppId(StringUtils.isEmpty(merchantConfig.getAppId()) ? clientConfig.getAppId() : merchantConfig.getAppId());
            config.setFubeiPrivateKey(StringUtils.isEmpty(merchantConfig.getFubeiPrivateKey()) ?
                    clientConfig.getFubeiPrivateKey() : merchantConfig.getFubeiPrivateKey());
            config.setPayCompanyPublicKey(StringUtils.isEmpty(merchantConfig.getPayCompanyPublicKey()) ?
                    clientConfig.getPayCompanyPublicKey() : merchantConfig.getPayCompanyPublicKey());
            // Unlike the fields above, these two are taken from the merchant config as they are. A
            // merchant config without them leaves them empty, whatever the client config holds.
            config.setMd5SignKey(merchantConfig.getMd5SignKey());
            config.setSm4Key(((LzccbClientConfigModel)merchantConfig).getSm4Key());
        }
        //非获取sm4的接口，sm4必填
        if (!LzccbApiDefinitionEnum.GET_SM4_KEY.equals(tradeApiDefinitionEnum)
                && !LzccbApiDefinitionEnum.CHANNEL_GET_SM4_KEY.equals(tradeApiDefinitionEnum)
                && StringUtils.isBlank(config.getSm4Key())) {
            throw new FsApiException("调用泸州银行接口sm4Key必填");
        }
        context.setApiClientConfig(config);

        //2.设置客户端信息
        context.setClientInfoModel(this.getClientInfo());

        return context;
    }


    /**
     * Copies each client setting into a new model. extendParam is copied into its own HashMap, so
     * per-request changes to it do not reach the client's map.
     */
    private LzccbClientConfigModel newLzccbClientConfigModel(LzccbClientConfigModel clientConfigModel) {
        LzccbClientConfigModel configModel = new LzccbClientConfigModel();
        configModel.setAppId(clientConfigModel.getAppId());
        configModel.setAgentId(clientConfigModel.getAgentId());
        configModel.setFubeiPrivateKey(clientConfigModel.getFubeiPrivateKey());
        configModel.setPayCompanyPublicKey(clientConfigModel.getPayCompanyPublicKey());
        configModel.setPassword(clientConfigModel.getPassword());
        configModel.setApiParentURL(clientConfigModel.getApiParentURL());
        configModel.setMd5SignKey(clientConfigModel.getMd5SignKey());
        configModel.setSignTypeEnum(clientConfigModel.getSignTypeEnum());
        configModel.setVrifySignResponse(clientConfigModel.isVrifySignResponse());
        configModel.setCheckParam(clientConfigModel.isCheckParam());
        configModel.setConnectionTimeout(clientConfigModel.getConnectionTimeout());
        configModel.setReadTimeout(clientConfigModel.getReadTimeout());
        configModel.setCharset(clientConfigModel.getCharset());
        configModel.setHump(clientConfigModel.isHump());
        configModel.setExtendParam(new HashMap<>(clientConfigModel.getExtendParam()));
        configModel.setSingIgnoreNull(clientConfigModel.isSingIgnoreNull());
        return configModel;
    }


    /**
     * Builds a merchant config from the request: merchantNo becomes appId, sm2Key becomes the
     * private key and sm3Key becomes the sign key. No SM4 key is set, which the GET_SM4_KEY
     * exemption allows.
     */
    public String getSM4Key(LzccbGetSm4KeyReq lzccbGetSm4KeyReq){
        LzccbClientConfigModel configModel = new LzccbClientConfigModel();
        configModel.setAppId(lzccbGetSm4KeyReq.getMerchantNo());
        configModel.setFubeiPrivateKey(lzccbGetSm4KeyReq.getSm2Key());
        configModel.setMd5SignKey(lzccbGetSm4KeyReq.getSm3Key());
        LzccbGetSm4KeyRes lzccbGetSm4KeyRes = (LzccbGetSm4KeyRes) doExecute(lzccbGetSm4KeyReq,
                LzccbApiDefinitionEnum.GET_SM4_KEY, configModel);
        // By this point buildApiResponse has already SM2-decrypted the key, so it is returned as
        // it is. Any other code is turned into an exception that carries the reply's message.
        if(LzccbConstant.GET_SM4KEY_RES_CODE.equals(lzccbGetSm4KeyRes.getCode())){
            return lzccbGetSm4KeyRes.getData().getSm4Key();
        }else{
            LogUtil.debug(log, "{} >> 请求异常 >> sm4key获取失败 >> apiDefinition={}, response={}",
                    getClientInfo().getClientDesc(), LzccbApiDefinitionEnum.GET_SM4_KEY, lzccbGetSm4KeyRes);
            throw new FsApiException(lzccbGetSm4KeyRes.getMsg());
        }

    }


    /**
     * Same flow as getSM4Key, but for the channel definition, which buildRequestContext and
     * buildApiRequestModel also exempt from the SM4 key and body encryption.
     */
    public String getChannelSM4Key(LzccbGetSm4KeyReq lzccbGetSm4KeyReq){
        LzccbClientConfigModel configModel = new LzccbClientConfigModel();
        configModel.setAppId(lzccbGetSm4KeyReq.getMerchantNo());
        configModel.setFubeiPrivateKey(lzccbGetSm4KeyReq.getSm2Key());
        configModel.setMd5SignKey(lzccbGetSm4KeyReq.getSm3Key());
        LzccbGetSm4KeyRes lzccbGetSm4KeyRes = (LzccbGetSm4KeyRes) doExecute(lzccbGetSm4KeyReq,
                LzccbApiDefinitionEnum.CHANNEL_GET_SM4_KEY, configModel);
        if(LzccbConstant.GET_SM4KEY_RES_CODE.equals(lzccbGetSm4KeyRes.getCode())){
            return lzccbGetSm4KeyRes.getData().getSm4Key();
        }else{
            LogUtil.debug(log, "{} >> 请求异常 >> 渠道商sm4key获取失败 >> apiDefinition={}, response={}",
                    getClientInfo().getClientDesc(), LzccbApiDefinitionEnum.CHANNEL_GET_SM4_KEY, lzccbGetSm4KeyRes);
            throw new FsApiException(lzccbGetSm4KeyRes.getMsg());
        }

    }


    /**
     * 构建请求参数
     *
     * @param request        请求参数
     * @param requestContext 上下文
     */
    @Override
    protected ApiRequestModel buildApiRequestModel(final LzccbBaseRequest request, DefaultRequestContext requestContext) {
        LzccbClientConfigModel clientConfigModel = (LzccbClientConfigModel) requestContext.getApiClientConfig();
        ApiRequestModel apiRequestModel = new ApiRequestModel();
        // 接口地址 = 请求域名 + 业务请求地址
        apiRequestModel.setApiURL(requestContext.getApiClientConfig().getApiParentURL() + requestContext.getIApiDefinition().getApiURI());
        Map<String, String> headerMap = new HashMap<>();
        // The map is attached before it is filled. Entries put later, including the signature,
        // still reach the request because it is the same map object.
        apiRequestModel.setHeadMap(headerMap);
        headerMap.put("Mer-Id", clientConfigModel.getAppId());
        headerMap.put("Key-Sn", "1");
        headerMap.put("Alg-Sn", "1");
        // The timestamp header holds the current local time as 14 digits: year, month, day, hour,
        // minute, second.
        headerMap.put(LzccbConstant.HTTP_HEAD_TIMESTAMP, DateUtil.format(new Date(), "yyyyMMddHHmmss"));
        headerMap.put("Content-Type", "application/json;charset=utf-8");
        headerMap.put("Accept", "application/json");
        headerMap.put("Accept-Encoding", "identity");

        apiRequestModel.setRequest(request);
        // The request is serialized from the model, so setRequest must come first.
        String requestBody = paramSerializable.serializeObject(apiRequestModel, requestContext);
        apiRequestModel.setRequestBody(requestBody);

        // Except for the two key-fetch definitions, the plain JSON is replaced by SM4 ciphertext.
        // The signer below therefore receives the body in the form that is sent.
        if(!LzccbApiDefinitionEnum.GET_SM4_KEY.equals(requestContext.getIApiDefinition()) &&
                !LzccbApiDefinitionEnum.CHANNEL_GET_SM4_KEY.equals(requestContext.getIApiDefinition())){
            String encRequestBody = signer.encryptData(clientConfigModel.getSm4Key(), requestBody);
            apiRequestModel.setRequestBody(encRequestBody);
        }
        //添加签名
        apiRequestModel.setRequestSign(iApiSignHandler.sign(apiRequestModel, requestContext));
        headerMap.put(LzccbConstant.HTTP_HEAD_SIGN, apiRequestModel.getRequestSign());
        return apiRequestModel;
    }

    /**
     * A new model is built on each call and carries only a name and a code for log lines.
     */
    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("泸州银行");
        clientInfoModel.setClientCode("lzccb-sdk");
        return clientInfoModel;
    }

    /**
     * 构建API返回数据体
     */
    @Override
    protected LzccbBaseResponse buildApiResponse(final ApiResponseModel apiResponseModel, final ApiRequestModel apiRequestModel,
                                                 DefaultRequestContext requestContext) {
        LzccbClientConfigModel clientConfigModel = (LzccbClientConfigModel) requestContext.getApiClientConfig();
        String ciphertext = apiResponseModel.getResponseBody();
        // Decryption is skipped for GET_SM4_KEY and for any body that already starts with "{" or
        // "[". Plain JSON replies, such as the channel key-fetch reply, are therefore parsed as
        // they arrive.
        if(!LzccbApiDefinitionEnum.GET_SM4_KEY.equals(requestContext.getIApiDefinition())
                && !StringUtils.startsWith(ciphertext, "{") && !StringUtils.startsWith(ciphertext, "[")){
            ciphertext = signer.decryptData(clientConfigModel.getSm4Key(), ciphertext);
        }
        IApiDefinition apiDefinition = requestContext.getIApiDefinition();
        //解析返回值
        JSONObject responseJsonObj = JSONObject.parseObject(ciphertext);
        // Fields of a "data" object are copied to the top level, overwriting same-named keys. For
        // example, {"code":"c","data":{"sm4Key":"k"}} gains a top-level "sm4Key", so flat response
        // classes can bind to it.
        if (responseJsonObj.containsKey("data")) {
            Object dataObj = responseJsonObj.get("data");
            if (dataObj instanceof JSONObject) {
                JSONObject dataJson = (JSONObject) dataObj;
                responseJsonObj.putAll(dataJson);
            }
            // An array "data" is flattened only for ORDER_QUERY. Even then, only its first element
            // is merged, and only if it is an object. An empty array merges nothing.
            if (dataObj instanceof JSONArray && apiDefinition.equals(LzccbApiDefinitionEnum.ORDER_QUERY)) {
                JSONArray dataJson = (JSONArray) dataObj;
                if (!dataJson.isEmpty()) {
                    Object childDataObj = dataJson.get(0);
                    if (childDataObj instanceof JSONObject) {
                        responseJsonObj.putAll((JSONObject) childDataObj);
                    }
                }
            }
        }
        // The stored body becomes the decrypted text, which is what the plain-text log in
        // doExecute prints.
        apiResponseModel.setResponseBody(ciphertext);
        apiResponseModel.setResponse(responseJsonObj.toJavaObject(requestContext.getIApiDefinition().getResponseClass()));

        Boolean verifySign = iApiSignHandler.verifySign(apiResponseModel, apiRequestModel, requestContext);
        // A failed verification is only fatal when response verification is turned on in the
        // merged config. Otherwise the result is ignored.
        if (clientConfigModel.isVrifySignResponse() && !Boolean.TRUE.equals(verifySign)) {
            throw new FsApiException("验签失败");
        }

        // The key in a key-fetch reply is SM2-encrypted. It is decrypted with the merged private
        // key, which getSM4Key and getChannelSM4Key take from the request's sm2Key. A reply
        // without data is left unchanged.
        if (apiResponseModel.getResponse() instanceof LzccbGetSm4KeyRes) {
            LzccbGetSm4KeyRes lzccbGetSm4KeyRes = (LzccbGetSm4KeyRes) apiResponseModel.getResponse();
            LzccbGetSm4KeyDataRes dataRes = lzccbGetSm4KeyRes.getData();
            if(dataRes != null) {
                dataRes.setSm4Key(signer.decryptSm2(
                        clientConfigModel.getFubeiPrivateKey(), dataRes.getSm4Key()));
            }
        }
        return (LzccbBaseResponse) apiResponseModel.getResponse();
    }

    /**
     * http请求对外开放，便于调用方自定义扩展，如：请求时添加系统级参数等
     */
    protected ApiResponseModel httpRequest(final ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        // Subclasses can override this to add system-level parameters. Any IOException is wrapped
        // in FsApiException by doExecute.
        return httpRequestHandler.httpRequest(apiRequestModel, requestContext);
    }


}
