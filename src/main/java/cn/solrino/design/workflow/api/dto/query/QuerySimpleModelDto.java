/*
 * Carries the one optional filter, a process category, used when listing the models offered for
 * selection.
 */
package cn.solrino.design.workflow.api.dto.query;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 流程下拉列表查询条件
 */
@Data
@Accessors(chain = true)
@ApiModel("流程下拉列表查询条件")
public class QuerySimpleModelDto {

    @ApiModelProperty("流程分类(精准查询)")
    private String category;
}
