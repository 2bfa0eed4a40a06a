package cn.solrino.design.data.dto;

import cn.solrino.design.data.enums.DataFieldType;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.extern.slf4j.Slf4j;

/**
 * 数据模型字段
 */
@Slf4j
@Data
@Accessors(chain = true)
public class DataFieldDto {

    /**
     * 数据模型id
     */
    @ApiModelProperty(value = "数据模型id")
    private String modelId;

    /**
     * 字段名称
     */
    @ApiModelProperty(value = "字段名称")
    private String fieldKey;

    /**
     * 显示名称
     */
    @ApiModelProperty(value = "显示名称")
    private String fieldName;

    /**
     * 字段类型
     */
    @ApiModelProperty(value = "字段类型")
    private DataFieldType fieldType;
}
