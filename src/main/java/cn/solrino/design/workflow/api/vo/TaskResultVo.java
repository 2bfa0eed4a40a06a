/*
 * Carries the outcome of handling a task for API responses; Lombok generates accessors whose
 * setters return this, so calls can chain.
 */
package cn.solrino.design.workflow.api.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 描述：任务处理完毕后信息
 *
 */
@ApiModel("任务处理完毕后信息")
@Data
@Accessors(chain = true)
public class TaskResultVo {

    /**
     * Boxed Boolean fields stay null until set.
     */
    @ApiModelProperty("流程是否结束")
    private Boolean end;

    @ApiModelProperty("后续任务是否为会签节点")
    private Boolean isCountersign;

    @ApiModelProperty("后续任务信息")
    private ResultListVo<TaskBaseInfoVo> taskList;

}
