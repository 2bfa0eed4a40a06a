/*
 * Holds the filters a caller sends to search processes, on top of the paging fields inherited from
 * QueryPageDto. Lombok generates getters, setters that return this for chaining, and
 * equals/hashCode that also compare the superclass fields.
 */
package cn.solrino.design.workflow.api.dto.query;

import cn.solrino.design.workflow.api.enums.ProcessQueryEnum;
import cn.solrino.design.workflow.api.enums.StateEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 流程查询条件
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = true)
@ApiModel("流程查询条件")
public class QueryProcessDto extends QueryPageDto {

    @ApiModelProperty("流程名称(模糊查询)")
    private String name;

    @ApiModelProperty("流程分类(精准查询)")
    private String category;

    @ApiModelProperty("业务key(精准查询)")
    private String businessKey;

    /**
     * The two start-time bounds are separate nullable Dates, so a caller may set one side, both or
     * neither.
     */
    @ApiModelProperty("流程启动时间(在这之后)")
    private Date processStartedAfter;

    @ApiModelProperty("流程启动时间(在这之前)")
    private Date processStartedBefore;

    /**
     * These initializers supply the defaults when an instance is built; passing null to a setter
     * replaces a default with null.
     */
    @ApiModelProperty("查询详细状态(默认false)")
    private Boolean queryDetailState = false;

    @ApiModelProperty("流程状态(默认查询全部)")
    private StateEnum state = StateEnum.all;

    @ApiModelProperty("流程条件(默认查询当前用户发起的流程)")
    private ProcessQueryEnum processQuery = ProcessQueryEnum.my;

}
