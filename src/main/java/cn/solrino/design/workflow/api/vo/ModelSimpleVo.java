package cn.solrino.design.workflow.api.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 流程模型简要信息
 */
@Data
@Accessors(chain = true)
@ApiModel("流程模型简要信息")
public class ModelSimpleVo {

    /** 流程模型id */
    @ApiModelProperty("流程模型id")
    private String id;

    /** 流程名称 */
    @ApiModelProperty("流程名称")
    private String name;

    /** 流程分类 */
    @ApiModelProperty("流程分类")
    private String category;
}
