/*
 * Names the four value kinds a data field may have, each carrying a Chinese display label read
 * through getDesc.
 */
package cn.solrino.design.data.enums;

/**
 * 字段类型
 */
public enum DataFieldType {

    /**
     * 文本
     */
    text("文本"),

    /**
     * 数字
     */
    number("数字"),

    /**
     * 日期
     */
    date("日期"),

    /**
     * 布尔
     */
    bool("布尔");

    private final String desc;

    public String getDesc() {
        return desc;
    }

    DataFieldType(String desc) {
        this.desc = desc;
    }
}
