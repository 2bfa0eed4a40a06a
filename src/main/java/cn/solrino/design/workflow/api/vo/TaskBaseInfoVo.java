package cn.solrino.design.workflow.api.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 后续任务信息
 */
@Data
@Accessors(chain = true)
@ApiModel("后续任务信息")
public class TaskBaseInfoVo {

    /** 任务id */
    @ApiModelProperty("任务id")
    private String taskId;

    /** 任务名称 */
    @ApiModelProperty("任务名称")
    private String name;

    /** 流程节点id */
    @ApiModelProperty("流程节点id")
    private String nodeId;

    /** 审核人id */
    @ApiModelProperty("审核人id")
    private String assigneeId;
}
