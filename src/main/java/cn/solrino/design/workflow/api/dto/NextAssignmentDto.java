package cn.solrino.design.workflow.api.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 下一节点审核人信息
 */
@ApiModel("下一节点审核人信息")
@Data
@Accessors(chain = true)
public class NextAssignmentDto {

    /**
     * 节点选择(节点id)
     */
    @ApiModelProperty("节点选择(节点id)")
    private String nextNodeId;

    /**
     * 人员选择(用户id)
     */
    @ApiModelProperty("人员选择(用户id)")
    private List<String> nextUserList = new ArrayList<>();

    /**
     * 会签规则
     */
    @ApiModelProperty("会签规则")
    private CountersignRuleDto countersignRule;
}
