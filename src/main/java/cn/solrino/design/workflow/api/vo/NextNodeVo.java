package cn.solrino.design.workflow.api.vo;

import cn.solrino.design.workflow.api.dto.CountersignRuleDto;
import cn.solrino.design.workflow.api.enums.UserTaskTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 下一节点信息(用户节点)
 *
 **/
@Data
@ApiModel("下一用户节点信息")
public class NextNodeVo {

    /** 节点id */
    @ApiModelProperty("节点id")
    private String nodeId;

    /** 节点名称 */
    @ApiModelProperty("节点名称")
    private String name;

    /** 引用节点名称 */
    @ApiModelProperty("引用节点名称")
    private String refName;

    /** 节点标签 */
    @ApiModelProperty("节点标签")
    private List<String> tagList;

    /** 用户任务节点类型(normal:普通;parallel:并行会签;sequential:串行会签) */
    @ApiModelProperty("用户任务节点类型(normal:普通;parallel:并行会签;sequential:串行会签)")
    private UserTaskTypeEnum userTaskType;

    /** 会签规则 */
    @ApiModelProperty("会签规则")
    private CountersignRuleDto countersignRule;

    /** 是否在任务提交时指定审核人 */
    @ApiModelProperty("是否在任务提交时指定审核人")
    private Boolean isUserDefined;

    /** 可选人员 */
    @ApiModelProperty("可选人员")
    private List<String> userList;

    /** 流转条件名称 */
    @ApiModelProperty("流转条件名称")
    private String sequenceFlowName;

}
