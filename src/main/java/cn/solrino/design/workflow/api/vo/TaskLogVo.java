package cn.solrino.design.workflow.api.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 任务日志
 */
@Data
@Accessors(chain = true)
@ApiModel("任务日志")
public class TaskLogVo {

    /** 任务id */
    @ApiModelProperty("任务id")
    private String taskId;

    /** 处理人id */
    @ApiModelProperty("处理人id")
    private String assigneeId;

    /** 处理人名称 */
    @ApiModelProperty("处理人名称")
    private String assigneeName;

    /** 审批结果 */
    @ApiModelProperty("审批结果")
    private String result;

    /** 审批备注 */
    @ApiModelProperty("审批备注")
    private String remark;

    /** 结束时间 */
    @ApiModelProperty("结束时间")
    private Date endTime;
}
