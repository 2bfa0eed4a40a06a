/*
 * Process states in two groups: query states used for filtering, and detailed states. Each state
 * flags whether it is a detailed state and whether the process has finished, and it may link to
 * the ResultEnum that ended it. match finds a state by name and finished flag, and getEndState
 * maps a ResultEnum to its end state.
 */
package cn.solrino.design.workflow.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * <p>
 * 流程状态
 */
@Getter
@AllArgsConstructor
public enum StateEnum {

    /**
     * 查询
     */
    all(false, false, null),
    running(false, false, null),
    end(false, true, null),
    beginning(true, false, null),

    /**
     * 详细状态
     */
    endForced(true, true, null),
    endOk(true, true, ResultEnum.ok),
    endFailed(true, true, ResultEnum.fail),
    endRejected(true, true, ResultEnum.reject),
    endRollback(true, true, ResultEnum.rollback),
    ;

    private final boolean detailedState;
    private final boolean hasFinished;
    private final ResultEnum resultEnum;

    /**
     * Both the name and the finished flag must match, so match(true, "endOk") returns endOk but
     * match(false, "endOk") returns null; a request that is not an equal String never matches.
     */
    public static StateEnum match(boolean finished, Object stateRequest) {
        for (StateEnum stateEnum : StateEnum.values()) {
            if (stateEnum.name().equals(stateRequest) && stateEnum.isHasFinished() == finished) {
                return stateEnum;
            }
        }
        return null;
    }

    /**
     * Only the four ResultEnum values have end states; endForced is never returned here.
     */
    public static StateEnum getEndState(ResultEnum result) {
        if (result == null) {
            return null;
        }
        switch (result) {
            case ok:
                return endOk;
            case fail:
                return endFailed;
            case reject:
                return endRejected;
            case rollback:
                return endRollback;
            default:
                return null;
        }
    }
}
