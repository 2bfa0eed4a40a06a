/*
 * Enumerates four form component categories, each pairing its constant with a fixed display label.
 */
package cn.solrino.design.crud.enums;

/**
 * 表单组件类型
 */
public enum FormComponentType {

    /**
     * 容器组件
     */
    container("容器组件"),

    /**
     * 基础组件
     */
    basic("基础组件"),

    /**
     * 高级组件
     */
    advance("高级组件"),

    /**
     * 扩展组件
     */
    extension("扩展组件");


    /**
     * Label fixed per constant at declaration.
     */
    private final String desc;

    public String getDesc() {
        return desc;
    }

    FormComponentType(String desc) {
        this.desc = desc;
    }
}
