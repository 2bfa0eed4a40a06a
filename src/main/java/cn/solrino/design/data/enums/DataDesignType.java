/*
 * Distinguishes form designs from list-page designs; each constant carries a display label exposed
 * through getDesc.
 */
package cn.solrino.design.data.enums;

/**
 * 数据设计类型
 */
public enum DataDesignType {

    /**
     * 表单
     */
    form("表单"),

    /**
     * 列表
     */
    page("列表页");

    private final String desc;

    public String getDesc() {
        return desc;
    }

    DataDesignType(String desc) {
        this.desc = desc;
    }
}
