package com.valratix.sdk.core.client.base.definition;

/**
 * 接口定义
 */
public interface IApiDefinition {

    /**
     * @return 业务请求地址，拼在apiParentURL之后
     */
    String getApiURI();

    /**
     * @return 返回数据绑定的类型
     */
    Class<?> getResponseClass();
}
