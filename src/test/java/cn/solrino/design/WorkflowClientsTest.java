/*
 * Exercises the process, task and history clients end to end against one running service whose
 * state outlives each test. The helpers at the bottom chain calls: start opens a leave process,
 * firstTask picks its first task, and complete finishes a task with a result and returns the task
 * that follows, so nested complete calls walk the route from dept to hr.
 */
package cn.solrino.design;

import cn.solrino.design.workflow.api.constans.Expressions;
import cn.solrino.design.workflow.api.dto.NextAssignmentDto;
import cn.solrino.design.workflow.api.dto.StartProcessInstanceDto;
import cn.solrino.design.workflow.api.dto.TaskCompleteDto;
import cn.solrino.design.workflow.api.dto.query.QueryProcessDto;
import cn.solrino.design.workflow.api.dto.query.QueryTaskDto;
import cn.solrino.design.workflow.api.enums.AssignmentEnum;
import cn.solrino.design.workflow.api.enums.ProcessQueryEnum;
import cn.solrino.design.workflow.api.enums.ResultEnum;
import cn.solrino.design.workflow.api.enums.StateEnum;
import cn.solrino.design.workflow.api.mgr.ProcessInstanceApi;
import cn.solrino.design.workflow.api.mgr.TaskApi;
import cn.solrino.design.workflow.api.mgr.TaskHistoricApi;
import cn.solrino.design.workflow.api.vo.FlowableProcessInstanceVo;
import cn.solrino.design.workflow.api.vo.FlowableTaskVo;
import cn.solrino.design.workflow.api.vo.NodeLogVo;
import cn.solrino.design.workflow.api.vo.TaskBaseInfoVo;
import cn.solrino.design.workflow.api.vo.TaskResultVo;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The process, task and history calls through the clients. The "leave" model runs dept (u1) then
 * hr (candidates u1 and u2); the stand-in acts for u1. Each test keeps to its own business key.
 */
class WorkflowClientsTest extends StubClientTest {

    @Autowired
    private ProcessInstanceApi processApi;
    @Autowired
    private TaskApi taskApi;
    @Autowired
    private TaskHistoricApi historyApi;

    @Test
    void startGivesTheFirstNodeTask() {
        // Passed params are stored on the process together with the business key under
        // Expressions.VAR_BUSINESS_KEY, as the last assertion shows.
        TaskResultVo started = processApi.startNewProcess(new StartProcessInstanceDto().setModelId("leave")
                .setBusinessKey("start").setParams(Map.of("days", 3))).getData();
        assertFalse(started.getEnd());
        assertFalse(started.getIsCountersign());
        TaskBaseInfoVo task = started.getTaskList().getList().get(0);
        assertEquals("dept", task.getNodeId());
        assertEquals("u1", task.getAssigneeId());
        assertEquals(Map.of("days", 3, Expressions.VAR_BUSINESS_KEY, "start"), process("start").getParams());

        // A next-user list overrides the node's own assignee: the dept task goes to u2 instead of
        // u1.
        TaskResultVo picked = processApi.startNewProcess(new StartProcessInstanceDto().setModelId("leave")
                .setNextAssignment(new NextAssignmentDto().setNextUserList(List.of("u2")))).getData();
        assertEquals("u2", picked.getTaskList().getList().get(0).getAssigneeId());
    }

    @Test
    void listProcessesByStarterStateAndPage() {
        start("list");
        // The same key is also started by u2, giving two processes, only one of them the acting
        // user's.
        processApi.startNewProcess(new StartProcessInstanceDto().setModelId("leave").setBusinessKey("list").setStartUserId("u2"));
        QueryProcessDto query = new QueryProcessDto().setBusinessKey("list");
        // Without processQuery only the acting user's own process counts; with all, both do.
        assertEquals(1L, processApi.getList(query).getData().getTotal());
        // query is changed in place by the chained setters, so each later call keeps the settings
        // before it; a page size of 1 returns one item while total still counts both.
        query.setProcessQuery(ProcessQueryEnum.all).setSize(1);
        assertEquals(1, processApi.getList(query).getData().getList().size());
        assertEquals(2L, processApi.getList(query).getData().getTotal());
        assertEquals(2L, processApi.getList(query.setState(StateEnum.running)).getData().getTotal());
        // Both processes still run, so the coarse end state matches neither.
        assertEquals(0L, processApi.getList(query.setState(StateEnum.end)).getData().getTotal());
    }

    @Test
    void cancelEndsTheProcessAsForced() {
        // Cancels once by task id with a reason and once by business key with none.
        String taskId = firstTask(start("cancel"));
        start("cancel-key");
        assertTrue(processApi.cancelProcess(taskId, "不需要了").getData());
        assertTrue(processApi.cancelByBusinessKey("cancel-key", null).getData());
        FlowableProcessInstanceVo process = process("cancel");
        // The detailed state reports endForced, and the process keeps its reason but has no open
        // task.
        assertEquals(StateEnum.endForced, process.getState());
        assertTrue(process.getIsCanceled());
        assertEquals("不需要了", process.getCancelReason());
        assertTrue(process.getCurrentTaskList().isEmpty());
        // Without setQueryDetailState the other cancelled process is listed with the coarse end
        // state.
        assertEquals(StateEnum.end, processApi.getList(new QueryProcessDto().setBusinessKey("cancel-key").setState(StateEnum.end)).getData().getList().get(0).getState());
        // A second cancel of the same key answers failed.
        assertEquals(1, processApi.cancelByBusinessKey("cancel-key", null).getCode());
    }

    @Test
    void listTasksByAssignmentAndState() {
        String dept = firstTask(start("tasks"));
        String hr = complete(dept, ResultEnum.ok);
        QueryTaskDto query = new QueryTaskDto().setBusinessKey("tasks");
        // The default query lists the finished dept task, and asking for running leaves nothing,
        // because the open hr task is not assigned to the acting user.
        assertEquals(List.of(dept), taskIds(query));
        assertEquals(List.of(), taskIds(query.setState(StateEnum.running)));
        // As a candidate the user sees hr; involved with state all gives both, in creation order.
        assertEquals(List.of(hr), taskIds(query.setAssignment(AssignmentEnum.candidate)));
        assertEquals(List.of(dept, hr), taskIds(query.setAssignment(AssignmentEnum.involved).setState(StateEnum.all)));
    }

    @Test
    void taskDetailAndPreviousTask() {
        String dept = firstTask(start("detail"));
        FlowableTaskVo first = taskApi.getTask(dept).getData();
        assertEquals(0, first.getClaimState());
        assertEquals(3, first.getButtonList().size());
        assertEquals("hr", first.getNextNodeInfo().get(0).getNodeId());
        String hr = complete(dept, ResultEnum.ok);
        FlowableTaskVo second = taskApi.getTask(hr).getData();
        // The hr task, open to candidates, reports claim state 1 and may be received; its fourth
        // button is rollback, which the dept task lacks, and as the last node it has no next node.
        assertEquals(1, second.getClaimState());
        assertTrue(second.getEnableReceive());
        assertEquals(ResultEnum.rollback, second.getButtonList().get(3).getResult());
        assertTrue(second.getNextNodeInfo().isEmpty());
        // getPreTask walks back to the user task before; the first node has none, so data is null.
        assertEquals(dept, taskApi.getPreTask(hr).getData().getTaskId());
        assertNull(taskApi.getPreTask(dept).getData());
    }

    @Test
    void completeFollowsTheResult() {
        String hr = complete(firstTask(start("ok")), ResultEnum.ok);
        // No result is given, yet the process ends as endOk and records ok under
        // Expressions.VAR_RESULT, so a missing result counts as approval; the params are merged
        // into the process params.
        assertTrue(taskApi.completeTask(hr, new TaskCompleteDto().setParams(Map.of("approved", true))).getData().getEnd());
        assertEquals(StateEnum.endOk, process("ok").getState());
        assertEquals(true, process("ok").getParams().get("approved"));
        assertEquals("ok", process("ok").getParams().get(Expressions.VAR_RESULT));

        // A fail at the first node ends the process at once.
        assertTrue(taskApi.completeTask(firstTask(start("fail")), new TaskCompleteDto().setResult(ResultEnum.fail)).getData().getEnd());
        assertEquals(StateEnum.endFailed, process("fail").getState());

        String dept = firstTask(processApi.startNewProcess(new StartProcessInstanceDto().setModelId("leave")
                .setBusinessKey("reject").setStartUserId("u3")).getData());
        // Rejecting at hr sends the process back to dept, reassigned to its starter u3, and the
        // detailed state becomes beginning.
        FlowableTaskVo restarted = taskApi.getTask(complete(complete(dept, ResultEnum.ok), ResultEnum.reject)).getData();
        assertEquals("dept", restarted.getNodeId());
        assertEquals("u3", restarted.getAssignee().getId());
        assertEquals(StateEnum.beginning, restarted.getState());

        // Rollback at hr returns to the previous user task, dept.
        String back = complete(complete(firstTask(start("rollback")), ResultEnum.ok), ResultEnum.rollback);
        assertEquals("dept", taskApi.getTask(back).getData().getNodeId());
    }

    @Test
    void savedFormShowsInTaskDetail() {
        String taskId = firstTask(start("save"));
        // saveTask keeps the form as a draft without completing the task; getTask shows it back.
        assertTrue(taskApi.saveTask(taskId, new TaskCompleteDto().setRemark("草稿")).getData());
        assertEquals("草稿", taskApi.getTask(taskId).getData().getTaskCompleteInfo().getRemark());
    }

    @Test
    void delegateAssignAndReceive() {
        String dept = firstTask(start("hand-on"));
        // After delegation the default query no longer finds the task for the acting user, but
        // involved still does.
        assertTrue(taskApi.delegateTask(dept, "u2").getData());
        QueryTaskDto query = new QueryTaskDto().setBusinessKey("hand-on");
        assertEquals(List.of(), taskIds(query));
        assertEquals(List.of(dept), taskIds(query.setAssignment(AssignmentEnum.involved)));
        // Assigning hands the task to u3, yet the acting user still completes it below.
        assertTrue(taskApi.assignTask(dept, "u3").getData());
        assertEquals("u3", taskApi.getTask(dept).getData().getAssignee().getId());
        String hr = complete(dept, ResultEnum.ok);
        // Receiving claims the candidate task, so its claim state changes from 1 to 0.
        assertTrue(taskApi.receiveTask(hr).getData());
        assertEquals(0, taskApi.getTask(hr).getData().getClaimState());
    }

    @Test
    void logsAndFlowChart() {
        String dept = firstTask(start("logs"));
        String hr = complete(dept, ResultEnum.ok);
        // The chart names each node in order and brackets the current one.
        assertEquals("起始节点 -> 部门审批 -> [人事审批] -> 结束节点", historyApi.getFlowChartByTask(hr).getData());
        // Entry 2 is hr after startEvent and dept, and reads 处理中 while still open.
        assertEquals("处理中", historyApi.queryLogByTask(hr).getData().getList().get(2).getDurationTime());
        taskApi.completeTask(hr, new TaskCompleteDto().setResult(ResultEnum.fail).setRemark("不同意"));
        // After the fail at hr the log runs from the start event to the end event, four nodes.
        List<NodeLogVo> logs = historyApi.queryLogByTask(dept).getData().getList();
        assertEquals(List.of("startEvent", "dept", "hr", "endEvent"), logs.stream().map(NodeLogVo::getNodeId).collect(Collectors.toList()));
        // hr's result is the Chinese label for fail, its remark is kept, and its assignee name
        // joins both candidates with a comma.
        assertEquals("拒绝", logs.get(2).getResult());
        assertEquals("不同意", logs.get(2).getTaskLogList().get(0).getRemark());
        assertEquals("张三,李四", logs.get(2).getAssigneeName());
        assertEquals(4, historyApi.queryLogByBusinessKey("logs").getData().get(0).getNodeLogList().size());
    }

    @Test
    void refusedCallsAnswerFailed() {
        // Each refused call answers R.failed with code 1 rather than an error: an unknown task, a
        // start without a model id, and a start of model expense.
        assertEquals(1, taskApi.getTask("none").getCode());
        assertEquals(1, processApi.startNewProcess(new StartProcessInstanceDto()).getCode());
        assertEquals(1, processApi.startNewProcess(new StartProcessInstanceDto().setModelId("expense")).getCode());
        String dept = firstTask(start("errors"));
        // dept already has an assignee, so it cannot be received, and the first node refuses
        // rollback.
        assertEquals(1, taskApi.receiveTask(dept).getCode());
        assertEquals(1, taskApi.completeTask(dept, new TaskCompleteDto().setResult(ResultEnum.rollback)).getCode());
        complete(dept, ResultEnum.ok);
        // Completing a task that has already ended fails.
        assertEquals(1, taskApi.completeTask(dept, new TaskCompleteDto()).getCode());
    }

    /**
     * Starts a leave process as the acting user under the given business key.
     */
    private TaskResultVo start(String businessKey) {
        return processApi.startNewProcess(new StartProcessInstanceDto().setModelId("leave").setBusinessKey(businessKey)).getData();
    }

    /**
     * Expects at least one task in the result, so it fits only results that have not ended.
     */
    private static String firstTask(TaskResultVo result) {
        return result.getTaskList().getList().get(0).getTaskId();
    }

    /**
     * Returns the id of the task that follows, so it needs a result that leaves an open task.
     */
    private String complete(String taskId, ResultEnum result) {
        return firstTask(taskApi.completeTask(taskId, new TaskCompleteDto().setResult(result)).getData());
    }

    /**
     * The one process of this business key, with its detailed state.
     */
    private FlowableProcessInstanceVo process(String businessKey) {
        // setQueryDetailState yields states such as endOk or endForced instead of the coarse end.
        return processApi.getList(new QueryProcessDto().setBusinessKey(businessKey).setQueryDetailState(true)).getData().getList().get(0);
    }

    private List<String> taskIds(QueryTaskDto query) {
        // Keeps the service's listing order, which the list equality checks above rely on.
        return taskApi.listTasks(query).getData().getList().stream().map(FlowableTaskVo::getTaskId).collect(Collectors.toList());
    }
}
