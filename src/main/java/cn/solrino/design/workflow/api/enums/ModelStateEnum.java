/*
 * Model state values, with all alongside valid and notValid.
 */
package cn.solrino.design.workflow.api.enums;

/**
 * <p>
 * 模型状态
 */
public enum ModelStateEnum {

    all,
    valid,
    notValid;
}
