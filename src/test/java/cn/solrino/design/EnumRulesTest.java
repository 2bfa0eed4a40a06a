/*
 * Checks the enum lookups with plain JUnit and no Spring context; each lookup answers null rather
 * than throwing when nothing matches.
 */
package cn.solrino.design;

import cn.solrino.design.data.enums.DataEventType;
import cn.solrino.design.workflow.api.enums.NodeTypeEnum;
import cn.solrino.design.workflow.api.enums.ResultEnum;
import cn.solrino.design.workflow.api.enums.StateEnum;
import cn.solrino.design.workflow.api.enums.TaskResultEnum;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The lookup rules of the enums that the workflow calls rest on.
 */
class EnumRulesTest {

    @Test
    void stateMatchNeedsNameAndFinishedFlag() {
        assertEquals(StateEnum.running, StateEnum.match(false, "running"));
        assertEquals(StateEnum.endOk, StateEnum.match(true, "endOk"));
        // A name alone is not enough: running with the finished flag set, or end with it cleared,
        // gives null.
        assertNull(StateEnum.match(true, "running"));
        assertNull(StateEnum.match(false, "end"));
        // Passing the constant itself instead of its name also gives null.
        assertNull(StateEnum.match(false, StateEnum.running));
    }

    @Test
    void endStateFollowsResult() {
        assertEquals(StateEnum.endOk, StateEnum.getEndState(ResultEnum.ok));
        assertEquals(StateEnum.endFailed, StateEnum.getEndState(ResultEnum.fail));
        assertEquals(StateEnum.endRejected, StateEnum.getEndState(ResultEnum.reject));
        assertEquals(StateEnum.endRollback, StateEnum.getEndState(ResultEnum.rollback));
        // A missing result has no end state.
        assertNull(StateEnum.getEndState(null));
    }

    @Test
    void taskResultByCodeAndName() {
        assertEquals(TaskResultEnum.rollback, TaskResultEnum.getByCode(ResultEnum.rollback.getCode()));
        // The code of a ResultEnum finds the TaskResultEnum of the same name; an unknown code such
        // as 9, or null, gives null.
        assertNull(TaskResultEnum.getByCode(9));
        assertNull(TaskResultEnum.getByCode(null));
        assertEquals("同意", TaskResultEnum.getName(TaskResultEnum.ok));
        // getName falls back to a dash for null.
        assertEquals("-", TaskResultEnum.getName(null));
    }

    @Test
    void nameLookups() {
        // NodeTypeEnum ignores case here, while DataEventType.getByName below needs the exact
        // name.
        assertEquals(NodeTypeEnum.userTask, NodeTypeEnum.getByName("USERTASK"));
        assertNull(NodeTypeEnum.getByName("gateway"));
        assertEquals(DataEventType.DATA_NEW, DataEventType.getByName("DATA_NEW"));
        assertNull(DataEventType.getByName("data_new"));
    }
}
