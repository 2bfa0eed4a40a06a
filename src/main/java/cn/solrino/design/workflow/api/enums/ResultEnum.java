package cn.solrino.design.workflow.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * <p>
 * 同意
 * 拒绝 FAIL
 * 驳回至流程起点
 * 回退至上一用户任务节点 ROLLBACK
 */
@Getter
@AllArgsConstructor
public enum ResultEnum {

    /**
     * Codes 1 to 4 are copied into TaskResultEnum, so changing one also changes the task result
     * codes.
     */
    ok(1),

    fail(2),

    reject(3),

    rollback(4);

    private final Integer code;
}
