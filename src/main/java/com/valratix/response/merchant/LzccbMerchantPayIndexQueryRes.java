/*
 * Reply to the pay directory query: code and msg from the base class plus the list of directories
 * bound to the merchant, one element per bind.
 */
package com.valratix.response.merchant;
import com.valratix.response.LzccbBaseResponse;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.ToString;
/**
 * <p>
 * 备注内容: 商户支付目录查询结果
 */
@Data
@ToString(callSuper = true)
public class LzccbMerchantPayIndexQueryRes extends LzccbBaseResponse implements Serializable {
    private static final long serialVersionUID = -4093327719660316853L;
    /**
     * 功能描述: 已绑定的支付目录
     */
    private List<LzccbMerchantPayIndexQueryItemRes> data;
}
