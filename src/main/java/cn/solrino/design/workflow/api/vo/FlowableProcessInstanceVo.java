/*
 * Carries the data describing one process instance for API responses: its identity, timing,
 * initiator, category, current tasks, form details, cancellation, detailed state, business key and
 * a free-form data map. Swagger annotations document each field for generated API docs.
 */
package cn.solrino.design.workflow.api.vo;

import cn.solrino.design.workflow.api.enums.StateEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lombok generates accessors, equals, hashCode and toString, and chained setters that return this.
 * The primitive startFormDefined defaults to false, while the Boolean isCanceled stays null until
 * set.
 */
@Data
@Accessors(chain = true)
@ApiModel("流程实例信息")
public class FlowableProcessInstanceVo {

    /**
     * 流程实例id
     */
    @ApiModelProperty("流程实例id")
    private String id;

    /**
     * 流程名称
     */
    @ApiModelProperty("流程名称")
    private String name;

    /**
     * 开始时间
     */
    @ApiModelProperty("开始时间")
    private Date started;

    /**
     * 结束时间
     */
    @ApiModelProperty("结束时间")
    private Date ended;

    /**
     * 流程发起人
     */
    @ApiModelProperty("流程发起人")
    private FlowableUserVo startedBy;

    /**
     * 流程分类
     */
    @ApiModelProperty("流程分类")
    private String category;

    /**
     * 任务集合
     */
    @ApiModelProperty("流程当前任务信息")
    private List<FlowableTaskVo> currentTaskList;

    /**
     * 表单key
     */
    @ApiModelProperty(value = "表单key", notes = "该字段使用到了流程变量")
    private String formKey;

    /**
     * 是否有初始表单
     */
    @ApiModelProperty("是否有初始表单")
    private boolean startFormDefined;

    /**
     * 是否终止( 非正常结束时为true)
     */
    @ApiModelProperty("是否终止(非正常结束时为true)")
    private Boolean isCanceled;

    /**
     * 终止理由
     */
    @ApiModelProperty("终止理由")
    private String cancelReason;

    /**
     * 详细状态
     */
    @ApiModelProperty("流程详细状态")
    private StateEnum state;

    /**
     * 业务key
     */
    @ApiModelProperty("业务key")
    private String businessKey;

    /**
     * Values are held as plain Objects, so readers must cast by key; the map is null unless set.
     */
    @ApiModelProperty("流程数据")
    private Map<String,Object> params;
}
