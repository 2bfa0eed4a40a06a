package cn.solrino.stub;

import cn.solrino.common.utils.R;
import cn.solrino.design.workflow.api.constans.Expressions;
import cn.solrino.design.workflow.api.dto.FormButtonDto;
import cn.solrino.design.workflow.api.dto.NextAssignmentDto;
import cn.solrino.design.workflow.api.dto.StartProcessInstanceDto;
import cn.solrino.design.workflow.api.dto.TaskCompleteDto;
import cn.solrino.design.workflow.api.dto.query.QueryProcessDto;
import cn.solrino.design.workflow.api.dto.query.QueryTaskDto;
import cn.solrino.design.workflow.api.enums.NodeTypeEnum;
import cn.solrino.design.workflow.api.enums.ProcessQueryEnum;
import cn.solrino.design.workflow.api.enums.ResultEnum;
import cn.solrino.design.workflow.api.enums.StateEnum;
import cn.solrino.design.workflow.api.enums.TaskResultEnum;
import cn.solrino.design.workflow.api.enums.UserTaskTypeEnum;
import cn.solrino.design.workflow.api.mgr.ProcessInstanceApi;
import cn.solrino.design.workflow.api.mgr.TaskApi;
import cn.solrino.design.workflow.api.mgr.TaskHistoricApi;
import cn.solrino.design.workflow.api.vo.FlowableProcessInstanceVo;
import cn.solrino.design.workflow.api.vo.FlowableTaskVo;
import cn.solrino.design.workflow.api.vo.NextNodeVo;
import cn.solrino.design.workflow.api.vo.NodeLogListVo;
import cn.solrino.design.workflow.api.vo.NodeLogVo;
import cn.solrino.design.workflow.api.vo.ResultListVo;
import cn.solrino.design.workflow.api.vo.TaskBaseInfoVo;
import cn.solrino.design.workflow.api.vo.TaskLogVo;
import cn.solrino.design.workflow.api.vo.TaskResultVo;
import cn.solrino.stub.StubData.Node;
import cn.solrino.stub.StubData.Process;
import cn.solrino.stub.StubData.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * The stand-in's process, task and history calls. Each model runs as its ordered list of
 * user-task nodes, one open task at a time.
 */
@RestController
public class WorkflowController implements ProcessInstanceApi, TaskApi, TaskHistoricApi {

    private final StubData data;
    private final AtomicInteger ids = new AtomicInteger();

    public WorkflowController(StubData data) {
        this.data = data;
    }

    @Override
    public synchronized R<TaskResultVo> startNewProcess(StartProcessInstanceDto dto) {
        if (dto.getModelId() == null) {
            throw new IllegalArgumentException("流程模型id不能为空");
        }
        StubData.Model model = data.model(dto.getModelId());
        if (!model.isValid()) {
            throw new IllegalArgumentException("流程模型未启用: " + model.getId());
        }
        Process process = new Process().setId("p" + ids.incrementAndGet()).setModel(model)
                .setName(dto.getName() == null ? model.getName() : dto.getName()).setBusinessKey(dto.getBusinessKey())
                .setStartUserId(dto.getStartUserId() == null ? data.getMe() : dto.getStartUserId())
                .setParams(dto.getParams() == null ? new HashMap<>() : new HashMap<>(dto.getParams())).setStarted(new Date());
        process.getParams().put(Expressions.VAR_BUSINESS_KEY, dto.getBusinessKey());
        data.getProcesses().put(process.getId(), process);
        return R.ok(result(false, newTask(process, 0, users(dto.getNextAssignment(), model.getNodes().get(0)))));
    }

    @Override
    public synchronized R<ResultListVo<FlowableProcessInstanceVo>> getList(QueryProcessDto queryDto) {
        List<FlowableProcessInstanceVo> found = data.getProcesses().values().stream()
                .filter(p -> queryDto.getProcessQuery() == ProcessQueryEnum.all || data.getMe().equals(p.getStartUserId()))
                .filter(p -> StubData.contains(p.getName(), queryDto.getName())
                        && StubData.same(p.getModel().getCategory(), queryDto.getCategory())
                        && StubData.same(p.getBusinessKey(), queryDto.getBusinessKey()))
                .filter(p -> (queryDto.getProcessStartedAfter() == null || !p.getStarted().before(queryDto.getProcessStartedAfter()))
                        && (queryDto.getProcessStartedBefore() == null || !p.getStarted().after(queryDto.getProcessStartedBefore())))
                .filter(p -> StubData.matches(queryDto.getState(), p.getState()))
                .map(p -> toVo(p, Boolean.TRUE.equals(queryDto.getQueryDetailState())))
                .collect(Collectors.toList());
        return R.ok(StubData.page(found, queryDto));
    }

    @Override
    public synchronized R<Boolean> cancelProcess(String taskId, String deleteReason) {
        Process process = data.task(taskId).getProcess();
        if (process.getEnded() != null) {
            throw new IllegalArgumentException("流程已结束: " + process.getId());
        }
        cancel(process, deleteReason);
        return R.ok(true);
    }

    @Override
    public synchronized R<Boolean> cancelByBusinessKey(String businessKey, String deleteReason) {
        List<Process> running = data.getProcesses().values().stream()
                .filter(p -> p.getEnded() == null && businessKey.equals(p.getBusinessKey())).collect(Collectors.toList());
        if (running.isEmpty()) {
            throw new IllegalArgumentException("没有运行中的流程: " + businessKey);
        }
        running.forEach(p -> cancel(p, deleteReason));
        return R.ok(true);
    }

    private void cancel(Process process, String reason) {
        Date now = new Date();
        process.setState(StateEnum.endForced).setCanceled(true).setCancelReason(reason).setEnded(now);
        process.getTasks().stream().filter(Task::open).forEach(t -> t.setResult(TaskResultEnum.closed).setEndDate(now));
    }

    @Override
    public synchronized R<ResultListVo<FlowableTaskVo>> listTasks(QueryTaskDto queryDto) {
        String me = data.getMe();
        List<FlowableTaskVo> found = data.getTasks().values().stream()
                .filter(t -> {
                    switch (queryDto.getAssignment()) {
                        case assignee:
                            return me.equals(t.getAssignee());
                        case candidate:
                            return t.getAssignee() == null && t.getCandidates().contains(me);
                        default:
                            return me.equals(t.getAssignee()) || me.equals(t.getOwner()) || t.getCandidates().contains(me);
                    }
                })
                .filter(t -> StubData.matches(queryDto.getState(), t.open() ? StateEnum.running : StateEnum.end)
                        && StubData.matches(queryDto.getProcessState(), t.getProcess().getState()))
                .filter(t -> StubData.contains(t.node().getName(), queryDto.getName())
                        && StubData.same(t.getProcess().getModel().getCategory(), queryDto.getCategory())
                        && StubData.same(t.getProcess().getBusinessKey(), queryDto.getBusinessKey())
                        && StubData.contains(t.getProcess().getName(), queryDto.getProcessInstanceName())
                        && StubData.contains(t.getProcess().getModel().getName(), queryDto.getProcessDefinitionName()))
                .map(this::toVo)
                .collect(Collectors.toList());
        return R.ok(StubData.page(found, queryDto));
    }

    @Override
    public synchronized R<FlowableTaskVo> getTask(String taskId) {
        return R.ok(toVo(data.task(taskId)));
    }

    @Override
    public synchronized R<FlowableTaskVo> getPreTask(String taskId) {
        Task task = data.task(taskId);
        List<Task> tasks = task.getProcess().getTasks();
        Task previous = null;
        for (Task earlier : tasks.subList(0, tasks.indexOf(task))) {
            if (earlier.getNodeIndex() == task.getNodeIndex() - 1) {
                previous = earlier;
            }
        }
        return R.ok(previous == null ? null : toVo(previous));
    }

    /**
     * ok goes on to the next node or ends the process; fail ends it; reject starts again at the
     * first node for the start user; rollback goes back one node.
     */
    @Override
    public synchronized R<TaskResultVo> completeTask(String taskId, TaskCompleteDto taskDto) {
        Task task = data.openTask(taskId);
        TaskCompleteDto form = taskDto == null ? new TaskCompleteDto() : taskDto;
        ResultEnum result = form.getResult() == null ? ResultEnum.ok : form.getResult();
        int index = task.getNodeIndex();
        if (result == ResultEnum.rollback && index == 0) {
            throw new IllegalArgumentException("第一个节点无法回退: " + taskId);
        }
        task.setResult(TaskResultEnum.getByCode(result.getCode())).setRemark(form.getRemark()).setForm(form).setEndDate(new Date());
        Process process = task.getProcess();
        if (form.getParams() != null) {
            process.getParams().putAll(form.getParams());
        }
        process.getParams().put(Expressions.VAR_RESULT, result.name());
        List<Node> nodes = process.getModel().getNodes();
        switch (result) {
            case reject:
                process.setState(StateEnum.beginning);
                return R.ok(result(false, newTask(process, 0, List.of(process.getStartUserId()))));
            case rollback:
                return R.ok(result(false, newTask(process, index - 1, users(form.getNextAssignment(), nodes.get(index - 1)))));
            case ok:
                if (index + 1 < nodes.size()) {
                    process.setState(StateEnum.running);
                    return R.ok(result(false, newTask(process, index + 1, users(form.getNextAssignment(), nodes.get(index + 1)))));
                }
                // ok on the last node ends the process, as fail does
            default:
                process.setState(StateEnum.getEndState(result)).setEnded(new Date());
                return R.ok(result(true));
        }
    }

    @Override
    public synchronized R<Boolean> saveTask(String taskId, TaskCompleteDto taskDto) {
        data.openTask(taskId).setForm(taskDto);
        return R.ok(true);
    }

    @Override
    public synchronized R<Boolean> assignTask(String taskId, String userId) {
        data.openTask(taskId).setAssignee(userId);
        return R.ok(true);
    }

    @Override
    public synchronized R<Boolean> delegateTask(String taskId, String userId) {
        Task task = data.openTask(taskId);
        task.setOwner(task.getAssignee()).setAssignee(userId);
        return R.ok(true);
    }

    @Override
    public synchronized R<Boolean> receiveTask(String taskId) {
        Task task = data.openTask(taskId);
        if (task.getAssignee() != null || !task.getCandidates().contains(data.getMe())) {
            throw new IllegalArgumentException("无法领取该任务: " + taskId);
        }
        task.setAssignee(data.getMe());
        return R.ok(true);
    }

    @Override
    public synchronized R<String> getFlowChartByTask(String taskId) {
        Task task = data.task(taskId);
        StringJoiner chart = new StringJoiner(" -> ");
        chart.add(NodeTypeEnum.startEvent.getChineseName());
        for (Node node : task.getProcess().getModel().getNodes()) {
            chart.add(node == task.node() ? "[" + node.getName() + "]" : node.getName());
        }
        return R.ok(chart.add(NodeTypeEnum.endEvent.getChineseName()).toString());
    }

    @Override
    public synchronized R<ResultListVo<NodeLogVo>> queryLogByTask(String taskId) {
        return R.ok(StubData.list(logs(data.task(taskId).getProcess())));
    }

    @Override
    public synchronized R<List<NodeLogListVo>> queryLogByBusinessKey(String businessKey) {
        return R.ok(data.getProcesses().values().stream().filter(p -> businessKey.equals(p.getBusinessKey()))
                .map(p -> new NodeLogListVo().setProcessInstanceName(p.getName())
                        .setProcessDefinitionName(p.getModel().getName()).setNodeLogList(logs(p)))
                .collect(Collectors.toList()));
    }

    /**
     * The start event, each task in the order it was created, and the end event once ended.
     */
    private List<NodeLogVo> logs(Process process) {
        List<NodeLogVo> logs = new ArrayList<>();
        logs.add(event(process, NodeTypeEnum.startEvent, process.getStarted())
                .setAssigneeId(process.getStartUserId()).setAssigneeName(data.user(process.getStartUserId()).getName()));
        for (Task task : process.getTasks()) {
            List<String> handlers = task.getAssignee() == null ? task.getCandidates() : List.of(task.getAssignee());
            String names = handlers.stream().map(id -> data.user(id).getName()).collect(Collectors.joining(","));
            String result = TaskResultEnum.getName(task.getResult());
            Long millis = task.duration();
            logs.add(event(process, NodeTypeEnum.userTask, task.getCreated()).setNodeId(task.node().getId())
                    .setNodeName(task.node().getName()).setEndTime(task.getEndDate()).setDurationInMillis(millis)
                    .setDurationTime(millis == null ? TaskResultEnum.doing.getName()
                            : String.format("%d时%d分%d秒", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60))
                    .setResult(result).setRemark(task.getRemark()).setAssigneeId(String.join(",", handlers)).setAssigneeName(names)
                    .setTaskLogList(List.of(new TaskLogVo().setTaskId(task.getId()).setAssigneeId(task.getAssignee())
                            .setAssigneeName(names).setResult(result).setRemark(task.getRemark()).setEndTime(task.getEndDate()))));
        }
        if (process.getEnded() != null) {
            logs.add(event(process, NodeTypeEnum.endEvent, process.getEnded()));
        }
        for (int i = 0; i < logs.size(); i++) {
            logs.get(i).setOrderNumber(i + 1);
        }
        return logs;
    }

    private NodeLogVo event(Process process, NodeTypeEnum type, Date time) {
        return new NodeLogVo().setNodeId(type.name()).setNodeName(type.getChineseName()).setNodeType(type.name())
                .setProcessInstanceName(process.getName()).setProcessDefinitionName(process.getModel().getName())
                .setStartTime(time).setEndTime(time);
    }

    /**
     * The users picked in nextAssignment, else the node's own.
     */
    private List<String> users(NextAssignmentDto assignment, Node node) {
        return assignment == null || CollectionUtils.isEmpty(assignment.getNextUserList()) ? node.getUsers() : assignment.getNextUserList();
    }

    /**
     * One user becomes the assignee; several are candidates.
     */
    private Task newTask(Process process, int nodeIndex, List<String> users) {
        Task task = new Task().setId("t" + ids.incrementAndGet()).setProcess(process).setNodeIndex(nodeIndex).setCreated(new Date());
        if (users.size() == 1) {
            task.setAssignee(users.get(0));
        } else {
            task.setCandidates(new ArrayList<>(users));
        }
        process.getTasks().add(task);
        data.getTasks().put(task.getId(), task);
        return task;
    }

    private TaskResultVo result(boolean end, Task... next) {
        List<TaskBaseInfoVo> list = Arrays.stream(next).map(t -> new TaskBaseInfoVo().setTaskId(t.getId())
                .setName(t.node().getName()).setNodeId(t.node().getId()).setAssigneeId(t.getAssignee())).collect(Collectors.toList());
        return new TaskResultVo().setEnd(end).setIsCountersign(false).setTaskList(StubData.list(list));
    }

    private FlowableProcessInstanceVo toVo(Process process, boolean detailState) {
        StateEnum state = process.getState();
        return new FlowableProcessInstanceVo().setId(process.getId()).setName(process.getName())
                .setStarted(process.getStarted()).setEnded(process.getEnded()).setStartedBy(data.user(process.getStartUserId()))
                .setCategory(process.getModel().getCategory())
                .setCurrentTaskList(process.getTasks().stream().filter(Task::open).map(this::toVo).collect(Collectors.toList()))
                .setState(detailState ? state : state.isHasFinished() ? StateEnum.end : StateEnum.running)
                .setBusinessKey(process.getBusinessKey()).setIsCanceled(process.isCanceled())
                .setCancelReason(process.getCancelReason()).setParams(process.getParams());
    }

    private FlowableTaskVo toVo(Task task) {
        Process process = task.getProcess();
        StubData.Model model = process.getModel();
        boolean receivable = task.open() && task.getAssignee() == null && task.getCandidates().contains(data.getMe());
        int next = task.getNodeIndex() + 1;
        List<NextNodeVo> nextNodes = new ArrayList<>();
        if (next < model.getNodes().size()) {
            Node node = model.getNodes().get(next);
            NextNodeVo nextNode = new NextNodeVo();
            nextNode.setNodeId(node.getId());
            nextNode.setName(node.getName());
            nextNode.setUserTaskType(UserTaskTypeEnum.normal);
            nextNode.setUserList(node.getUsers());
            nextNodes.add(nextNode);
        }
        List<FormButtonDto> buttons = Arrays.stream(ResultEnum.values())
                .filter(r -> r != ResultEnum.rollback || task.getNodeIndex() > 0)
                .map(r -> new FormButtonDto().setName(TaskResultEnum.getByCode(r.getCode()).getName()).setResult(r))
                .collect(Collectors.toList());
        return new FlowableTaskVo().setTaskId(task.getId()).setName(task.node().getName()).setNodeId(task.node().getId())
                .setCategory(model.getCategory())
                .setAssignee(task.getAssignee() == null ? null : data.user(task.getAssignee()))
                .setCreated(task.getCreated()).setEndDate(task.getEndDate())
                .setDuration(task.duration())
                .setProcessInstanceId(process.getId()).setProcessInstanceName(process.getName())
                .setProcessDefinitionId(model.getId()).setProcessDefinitionName(model.getName())
                .setBusinessKey(process.getBusinessKey()).setProcessInstanceStartUserId(process.getStartUserId())
                .setProcessInstanceStartUsername(data.user(process.getStartUserId()).getName())
                .setClaimState(task.open() && data.getMe().equals(task.getAssignee()) ? 0 : receivable ? 1 : 3)
                .setEnableReceive(receivable).setState(process.getState()).setButtonList(buttons)
                .setTaskCompleteInfo(task.getForm()).setNextNodeInfo(nextNodes).setIsNextUserDecide(!nextNodes.isEmpty());
    }
}
