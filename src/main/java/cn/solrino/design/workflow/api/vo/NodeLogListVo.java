package cn.solrino.design.workflow.api.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * 流程节点日志集合
 *
 **/
@Data
@ApiModel("流程节点日志集合")
@Accessors(chain = true)
public class NodeLogListVo {

    /** 流程实例名称 */
    @ApiModelProperty("流程实例名称")
    private String processInstanceName;

    /** 流程定义名称 */
    @ApiModelProperty("流程定义名称")
    private String processDefinitionName;

    /** 日志数据 */
    @ApiModelProperty("日志数据")
    private List<NodeLogVo> nodeLogList;

}
