/*
 * Builds process variable names by prefixing var_ to the business key and the node approval
 * result.
 */
package cn.solrino.design.workflow.api.constans;

public interface Expressions {
    /** 变量 */
    String VAR_PREFIX = "var_";
    /** 业务主键 */
    String VAR_BUSINESS_KEY = VAR_PREFIX + "business_key";
    /** 流程节点审批结果 */
    String VAR_RESULT = VAR_PREFIX + "result";
}
