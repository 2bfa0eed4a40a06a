/*
 * Task assignment modes, each flagging whether candidates apply; only assignee has the flag false.
 */
package cn.solrino.design.workflow.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 任务分配 枚举
 */
@Getter
@AllArgsConstructor
public enum AssignmentEnum {

    involved(true),
    assignee(false),
    candidate(true);

    private final boolean withCandidate;

}
