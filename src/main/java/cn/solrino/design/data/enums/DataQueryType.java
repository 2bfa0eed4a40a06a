/*
 * Names the equal, not-equal and fuzzy-match query conditions, each with a display label.
 */
package cn.solrino.design.data.enums;

/**
 * 查询类型
 */
public enum DataQueryType {
    eq("等于"),
    ne("不等于"),
    like("模糊查询"),
    ;

    private final String desc;

    public String getDesc() {
        return desc;
    }

    DataQueryType(String desc) {
        this.desc = desc;
    }
}
