package cn.solrino.design.workflow.api.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 流程节点日志详情
 *
 **/
@Data
@ApiModel("流程节点日志")
@Accessors(chain = true)
public class NodeLogVo {

    /** 序号 */
    @ApiModelProperty("序号")
    private Integer orderNumber;

    /** 节点id */
    @ApiModelProperty("节点id")
    private String nodeId;

    /** 节点名 */
    @ApiModelProperty("节点名")
    private String nodeName;

    /** 节点类型 */
    @ApiModelProperty("节点类型")
    private String nodeType;

    /** 会签类型 */
    @ApiModelProperty("会签类型")
    private String countersignType;

    /** 流程实例名称 */
    @ApiModelProperty("流程实例名称")
    private String processInstanceName;

    /** 流程定义名称 */
    @ApiModelProperty("流程定义名称")
    private String processDefinitionName;

    /** 起始时间 */
    @ApiModelProperty("起始时间")
    private Date startTime;

    /** 结束时间 */
    @ApiModelProperty("结束时间")
    private Date endTime;

    /** 耗时(ms) */
    @ApiModelProperty("耗时(ms)")
    private Long durationInMillis;

    /** '耗时(时分秒)' 或 '处理中' 或 '已跳过' */
    @ApiModelProperty("'耗时(时分秒)' 或 '处理中' 或 '已跳过'")
    private String durationTime;

    /** 审批结果 */
    @ApiModelProperty("审批结果")
    private String result;

    /** 审批备注 */
    @ApiModelProperty("审批备注")
    private String remark;

    /** 节点前置处理结果 */
    @ApiModelProperty("节点前置处理结果")
    private Map<String, Object> preData;

    /** 节点后置处理结果 */
    @ApiModelProperty("节点后置处理结果")
    private Map<String, Object> postData;

    /** 处理人id */
    @ApiModelProperty("处理人id")
    private String assigneeId;

    /** 处理人名称(多个用逗号分隔) */
    @ApiModelProperty("处理人名称(多个用逗号分隔)")
    private String assigneeName;

    /** 该节点的任务日志 */
    @ApiModelProperty("该节点的任务日志")
    private List<TaskLogVo> taskLogList;

}
