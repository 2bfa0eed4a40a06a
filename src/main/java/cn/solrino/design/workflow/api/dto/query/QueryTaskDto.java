/*
 * Holds the filters a caller sends to search tasks, on top of the paging fields inherited from
 * QueryPageDto. It combines task-level filters with process-level filters such as category,
 * business key, instance and definition names, starter and process start time. Lombok generates
 * getters, chainable setters and equals/hashCode that include the superclass fields.
 */
package cn.solrino.design.workflow.api.dto.query;

import cn.solrino.design.workflow.api.enums.AssignmentEnum;
import cn.solrino.design.workflow.api.enums.StateEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 任务查询条件
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = true)
@ApiModel("任务查询条件")
public class QueryTaskDto extends QueryPageDto {

    @ApiModelProperty("当前节点名称(模糊查询)")
    private String name;

    @ApiModelProperty("流程类型(精准匹配)")
    private String category;

    @ApiModelProperty("业务key(精准匹配)")
    private String businessKey;

    @ApiModelProperty("流程实例名称(模糊查询)")
    private String processInstanceName;

    @ApiModelProperty("流程设计名称(模糊查询)")
    private String processDefinitionName;

    /**
     * Each of the two exclusion fields is a String of its own, separate from the matching include
     * field above, so both may be set at once.
     */
    @ApiModelProperty("排除流程实例名称(精准匹配)")
    private String excludeProcessInstanceName;

    @ApiModelProperty("排除流程设计名称(精准匹配)")
    private String excludeProcessDefinitionName;

    @ApiModelProperty("发起人真实姓名(模糊查询)")
    private String processInstanceStartUsername;

    /**
     * Task start time and process start time are separate pairs of nullable bounds, so either pair
     * can be used without the other.
     */
    @ApiModelProperty("任务开始时间(在这之后)")
    private Date taskStartedAfter;

    @ApiModelProperty("任务开始时间(在这之前)")
    private Date taskStartedBefore;

    @ApiModelProperty("流程启动时间(在这之后)")
    private Date processStartedAfter;

    @ApiModelProperty("流程启动时间(在这之前)")
    private Date processStartedBefore;

    @ApiModelProperty("查询详细状态(默认false)")
    private Boolean queryDetailState = false;

    /**
     * The task state and the process state are separate fields, each defaulting to StateEnum.all,
     * so one can be narrowed while the other stays at all.
     */
    @ApiModelProperty("任务状态(默认查询全部)")
    private StateEnum state = StateEnum.all;

    @ApiModelProperty("流程状态(默认查询全部)")
    private StateEnum processState = StateEnum.all;

    /**
     * Unless a caller sets it, assignment stays AssignmentEnum.assignee; a setter call with null
     * replaces it with null.
     */
    @ApiModelProperty("任务关系")
    private AssignmentEnum assignment = AssignmentEnum.assignee;

}
