/*
 * Countersign rules; the flag says whether a percent value is needed, and it is false only for
 * allVotesPassed and oneVotePassed.
 */
package cn.solrino.design.workflow.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum CountersignRuleEnum {
    allVotesPassed(false),
    oneVotePassed(false),
    passedPercent(true),
    failPercent(true),
    passedCount(true),
    failCount(true);

    private final boolean needPercent;
}
