/*
 * Ways to join filter clauses together: and or or.
 */
package cn.solrino.design.workflow.api.enums;

/**
 * <p>
 * 关联clause条件
 */
public enum ScreeningTypeEnum {

    and,
    or
}
