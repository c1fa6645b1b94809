/*
 * Reply to the appid query: code and msg from the base class plus the list of bound appids, each
 * echoing the values given when it was bound.
 */
package com.valratix.response.merchant;
import com.valratix.response.LzccbBaseResponse;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.ToString;
/**
 * <p>
 * 备注内容: 商户appid查询结果
 */
@Data
@ToString(callSuper = true)
public class LzccbMerchantAppidQueryRes extends LzccbBaseResponse implements Serializable {
    private static final long serialVersionUID = 2877302518807424468L;
    /**
     * 功能描述: 已绑定的appid
     */
    private List<LzccbMerchantAppidQueryItemRes> data;
}
