/*
 * Holds the code and msg that every bank reply carries; the reply classes extend it and add their
 * own data.
 */
package com.valratix.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 此对象作为所有Response的顶层基类
 *
 */
@Data
public class LzccbBaseResponse implements Serializable {

    private static final long serialVersionUID = 5148386212410307321L;

    /**
     * 返回码
     */
    private String code;

    /**
     * 返回信息
     */
    private String msg;
}
