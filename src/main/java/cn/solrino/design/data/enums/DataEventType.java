/*
 * Lists create, update and delete data events, each with a display label, a default URL and a
 * default async flag, plus a lookup by constant name.
 */
package cn.solrino.design.data.enums;

/**
 * 数据事件类型
 */
public enum DataEventType {

    DATA_NEW("新增数据", "", true),
    DATA_UPDATE("修改数据", "", true),
    DATA_DELETE("删除数据", "", true),
    ;

    private final String desc;
    private final String defaultUrl;
    private final Boolean defaultAsync;

    /**
     * Matches the exact, case-sensitive constant name; an unknown or null name returns null rather
     * than throwing as valueOf would.
     */
    public static DataEventType getByName(String name) {
        for (DataEventType value : DataEventType.values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }

        return null;
    }


    public String getDesc() {
        return desc;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public Boolean getDefaultAsync() {
        return defaultAsync;
    }

    DataEventType(String desc, String defaultUrl, Boolean defaultAsync) {
        this.desc = desc;
        this.defaultUrl = defaultUrl;
        this.defaultAsync = defaultAsync;
    }

}
