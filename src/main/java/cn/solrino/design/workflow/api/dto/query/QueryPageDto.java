/*
 * Paging input shared by list queries: a page number counted from 1 and a page size, defaulting to
 * page 1 of 10 rows.
 */
package cn.solrino.design.workflow.api.dto.query;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 分页条件
 */
@Data
@Accessors(chain = true)
@ApiModel("分页条件")
public class QueryPageDto {

    @ApiModelProperty("当前页(从1开始,默认1)")
    private Integer current = 1;

    @ApiModelProperty("每页条数(默认10)")
    private Integer size = 10;
}
