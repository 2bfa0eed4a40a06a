package cn.solrino.design.workflow.api.enums;

/**
 * <p>
 * 用户任务节点类型
 */
public enum UserTaskTypeEnum {

    /**
     * 正常任务
     */
    normal,
    /**
     * 并行任务
     */
    parallel,
    /**
     * 串行任务
     */
    sequential
}
