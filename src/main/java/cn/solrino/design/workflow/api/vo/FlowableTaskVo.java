/*
 * Carries one workflow task, with its process, form and next-node details, as a Swagger-documented
 * view object. Lombok generates getters, equals, hashCode and toString, and its chain accessors
 * make each setter return the object so fields can be filled in one expression.
 */
package cn.solrino.design.workflow.api.vo;

import cn.solrino.design.workflow.api.dto.FormButtonDto;
import cn.solrino.design.workflow.api.dto.TaskCompleteDto;
import cn.solrino.design.workflow.api.enums.StateEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * 流程的任务
 */
@Data
@Accessors(chain = true)
@ApiModel("任务信息")
public class FlowableTaskVo {

    @ApiModelProperty("任务id")
    private String taskId;

    @ApiModelProperty("任务名称")
    private String name;

    @ApiModelProperty("引用节点名称")
    private String refName;

    @ApiModelProperty("节点标签")
    private List<String> tagList;

    @ApiModelProperty("任务类别")
    private String category;

    @ApiModelProperty("流程节点id")
    private String nodeId;

    @ApiModelProperty("任务审核人信息")
    private FlowableUserVo assignee;

    @ApiModelProperty("任务创建时间")
    private Date created;

    @ApiModelProperty("任务过期时间")
    private Date dueDate;

    //历史数据
    @ApiModelProperty("任务结束时间")
    private Date endDate;

    /**
     * Like the end time above, this belongs to the history data; as a boxed Long it can stay null.
     */
    @ApiModelProperty("任务耗时")
    private Long duration;

    @ApiModelProperty("执行id")
    private String executionId;

    @ApiModelProperty("流程实例id")
    private String processInstanceId;

    @ApiModelProperty("流程实例名称")
    private String processInstanceName;

    @ApiModelProperty("流程定义id")
    private String processDefinitionId;

    @ApiModelProperty("流程定义名称")
    private String processDefinitionName;

    @ApiModelProperty(value = "表单key",notes = "该字段使用到了流程变量")
    private String formKey;

    @ApiModelProperty(value = "起y始表单key",notes = "该字段使用到了流程变量")
    private String startFormKey;

    @ApiModelProperty("业务key")
    private String businessKey;

    @ApiModelProperty("流程发起人id")
    private String processInstanceStartUserId;

    @ApiModelProperty("流程发起人名称")
    private String processInstanceStartUsername;

    /**
     * Only the four codes in the label carry meaning; nothing here checks the value, and null is
     * allowed.
     */
    @ApiModelProperty("任务状态(0:可处理,1:可领取,2:可处理可放弃,3:只可以查看)")
    private Integer claimState;

    @ApiModelProperty("流程详细状态")
    private StateEnum state;

    /**
     * Starts as false, not null, so a task built without setting it reports that taking it is not
     * allowed.
     */
    @ApiModelProperty("是否允许领取该任务")
    private Boolean enableReceive =false;

    @ApiModelProperty("表单按钮")
    private List<FormButtonDto> buttonList;

    @ApiModelProperty("表单数据")
    private TaskCompleteDto taskCompleteInfo;

    @ApiModelProperty("后续节点信息")
    private List<NextNodeVo> nextNodeInfo;

    /**
     * A boxed Boolean with no default, so it may be null; Lombok keeps the is prefix, giving
     * getIsNextUserDecide and setIsNextUserDecide.
     */
    @ApiModelProperty("是否允许选择后续节点")
    private Boolean isNextUserDecide;

}
