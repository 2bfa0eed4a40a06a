/*
 * Task results: the four decision results reuse the ResultEnum codes 1 to 4, while closed and
 * doing use 0 and -1. getByCode turns a code back into a result, and getName turns a result into
 * its display text.
 */
package cn.solrino.design.workflow.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * <p>
 * 任务状态
 */
@Getter
@AllArgsConstructor
public enum TaskResultEnum {

    ok(ResultEnum.ok.getCode(), "同意"),

    fail(ResultEnum.fail.getCode(), "拒绝"),

    reject(ResultEnum.reject.getCode(), "驳回至流程起点"),

    rollback(ResultEnum.rollback.getCode(), "回退至上一用户任务节点"),

    closed(0, "已关闭"),
    doing(-1, "处理中"),

    ;

    private final Integer code;
    private final String name;

    /**
     * A null or unknown code returns null, so getByCode(5) gives null; getName then shows "-" for
     * that null.
     */
    public static TaskResultEnum getByCode(Integer code){
        if (code == null) {
            return null;
        }

        for (TaskResultEnum e : TaskResultEnum.values()) {
            if (e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }

    public static String getName(TaskResultEnum result) {
        if (result == null) {
            return "-";
        }
        return result.getName();
    }
}
