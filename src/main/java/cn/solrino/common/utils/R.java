package cn.solrino.common.utils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 统一响应
 *
 * @param <T> 响应数据类型
 */
@ApiModel("统一响应")
@Data
@Accessors(chain = true)
public class R<T> {

    /**
     * 响应码(0:成功,1:失败)
     */
    @ApiModelProperty("响应码(0:成功,1:失败)")
    private int code;

    /**
     * 响应信息
     */
    @ApiModelProperty("响应信息")
    private String msg;

    /**
     * 响应数据
     */
    @ApiModelProperty("响应数据")
    private T data;

    /**
     * 成功响应
     */
    public static <T> R<T> ok(T data) {
        return new R<T>().setCode(0).setMsg("success").setData(data);
    }

    /**
     * 失败响应
     */
    public static <T> R<T> failed(String msg) {
        return new R<T>().setCode(1).setMsg(msg);
    }
}
