package cn.solrino.design.workflow.api.dto;

import cn.solrino.design.workflow.api.enums.ResultEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 任务表单
 */
@ApiModel("任务表单")
@Data
@Accessors(chain = true)
public class TaskCompleteDto {

    /**
     * 审批结果(ok,fail,reject,rollback)
     */
    @ApiModelProperty("审批结果(ok:同意,fail:拒绝,reject:驳回至流程起点,rollback:回退至上一用户任务节点)")
    private ResultEnum result;

    /**
     * 审批备注
     */
    @ApiModelProperty("审批备注")
    private String remark;

    /**
     * 表单数据
     */
    @ApiModelProperty("表单数据")
    private Map<String, Object> params;

    /**
     * 下一节点审核人信息
     */
    @ApiModelProperty("下一节点审核人信息")
    private NextAssignmentDto nextAssignment;
}
