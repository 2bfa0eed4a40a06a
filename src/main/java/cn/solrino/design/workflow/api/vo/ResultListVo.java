package cn.solrino.design.workflow.api.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * 列表结果(分页时为当前页数据与匹配总数)
 *
 * @param <T> 数据类型
 */
@Data
@Accessors(chain = true)
@ApiModel("列表结果")
public class ResultListVo<T> {

    /** 数据 */
    @ApiModelProperty("数据")
    private List<T> list;

    /** 总数 */
    @ApiModelProperty("总数")
    private Long total;
}
