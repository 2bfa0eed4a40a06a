package cn.solrino.design.workflow.api.enums;

/**
 * <p>
 *     流程实例查询枚举
 * </p>
 *
 */
public enum  ProcessQueryEnum {

    /**
     * Constant names are the values callers send; renaming one breaks them.
     */
    all,
    my
}
