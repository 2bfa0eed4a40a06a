package cn.solrino.design.workflow.api.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 用户信息
 */
@Data
@Accessors(chain = true)
@ApiModel("用户信息")
public class FlowableUserVo {

    /** 用户id */
    @ApiModelProperty("用户id")
    private String id;

    /** 用户名称 */
    @ApiModelProperty("用户名称")
    private String name;
}
