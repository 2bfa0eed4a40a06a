package cn.solrino.design.workflow.api.dto;

import cn.solrino.design.workflow.api.enums.CountersignRuleEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 会签规则
 */
@ApiModel("会签规则")
@Data
@Accessors(chain = true)
public class CountersignRuleDto {

    /**
     *是否开启一票否决(默认false)
     */
    @ApiModelProperty("是否开启一票否决(默认false)")
    private Boolean enableOneBallotVeto = false;

    /**
     * 拥有一票否决权的用户id
     */
    @ApiModelProperty("拥有一票否决权的用户id")
    private List<String> userList = new ArrayList<>();

    /**
     * 会签规则
     */
    @ApiModelProperty("会签规则")
    private CountersignRuleEnum rule;

    /**
     * 百分比/票数
     */
    @ApiModelProperty("百分比/票数")
    private Double percent;
}
