package com.valratix.response.merchant;

import com.valratix.response.LzccbBaseResponse;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import org.hibernate.validator.constraints.NotBlank;

/**
 * <p>
 * 备注内容: 商户入驻申请结果查询
 */
@Data
@ToString(callSuper = true)
public class LzccbMerchantStatusQueryRes extends LzccbBaseResponse implements Serializable{

    /**
     * Keep this value fixed for serialization. Only merchantNo, status and checkProcess are marked
     * NotBlank, so the other fields may be absent. The status codes mix letters and digits, so
     * compare them as strings, for example "2" rather than 2.
     */
    private static final long serialVersionUID = -5226723947638697641L;

    /**
     * 功能描述: 商户号
     */
    @NotBlank
    private String merchantNo;

    /**
     * lzccb 内部翻译过
     */
    private String disableReason;

    /**
     * 功能描述: 我们的状态
     *
     * S-变更成功
     * C-未检查变更
     * M-MQ 发送信息
     * T-MQ 等待发送
     * P-MQ 发送中
     */
    @NotBlank
    private String status;

    /**
     * 功能描述: 行方审核状态
     *
     * P--等待审核
     * 1--审核中
     * 2--审核通过
     * 3--审核不通过
     * 4--异常无法审核
     */
    @NotBlank
    private String checkProcess;

    /**
     * 功能描述: 行方审核结果
     *
     * 审核信息
     */
    private String checkMsg;

    /**
     * 功能描述: 变更审核状态
     *
     * A---正常
     * E---超时,由基础平台修改为1：审核中
     * D---已删除，由基础平台代表4：审核不通过
     * C---已撤销, ：表示商户主动撤回的变更申请,这里将审核状态置为4：审核不通过
     * P---等联权的审核结果
     * 1---审核中
     * 2---审核通过
     * 3---审核不通过
     */
    private String updateCheckProcess;

}
