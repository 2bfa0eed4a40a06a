package cn.solrino.design.workflow.api.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 启动流程所需参数
 */
@ApiModel("启动流程所需参数")
@Data
@Accessors(chain = true)
public class StartProcessInstanceDto {

    /**
     * 流程模型id
     */
    @ApiModelProperty("流程模型id")
    private String modelId;

    /**
     * 流程定义id
     */
    @ApiModelProperty("流程定义id")
    private String processDefinitionId;

    /**
     * 流程发起人id
     */
    @ApiModelProperty("流程发起人id")
    private String startUserId;

    /**
     * 业务key
     */
    @ApiModelProperty("业务key")
    private String businessKey;

    /**
     * 流程实例名称
     */
    @ApiModelProperty(value = "流程实例名称", example = "请假流程-张三")
    private String name;

    /**
     * 流程数据
     */
    @ApiModelProperty("流程数据")
    private Map<String, Object> params;

    /**
     * 下一节点审核人信息
     */
    @ApiModelProperty("下一节点审核人信息")
    private NextAssignmentDto nextAssignment;
}
