package cn.solrino.design.workflow.api.dto;

import cn.solrino.design.workflow.api.enums.ResultEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 表单按钮
 */
@ApiModel("表单按钮")
@Data
@Accessors(chain = true)
public class FormButtonDto {

    /**
     * 按钮名称
     */
    @ApiModelProperty("按钮名称")
    private String name;

    /**
     * 提交的审批结果
     */
    @ApiModelProperty("提交的审批结果")
    private ResultEnum result;
}
