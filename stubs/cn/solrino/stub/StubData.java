package cn.solrino.stub;

import cn.solrino.design.workflow.api.dto.TaskCompleteDto;
import cn.solrino.design.workflow.api.dto.query.QueryPageDto;
import cn.solrino.design.workflow.api.enums.StateEnum;
import cn.solrino.design.workflow.api.enums.TaskResultEnum;
import cn.solrino.design.workflow.api.vo.FlowableUserVo;
import cn.solrino.design.workflow.api.vo.ModelSimpleVo;
import cn.solrino.design.workflow.api.vo.ResultListVo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.springframework.util.StringUtils;

/**
 * The stand-in's state: the seed (users, process models, menu tree) and the processes and tasks
 * started since, all in memory.
 */
@Data
@Accessors(chain = true)
public class StubData {

    private List<FlowableUserVo> users;
    private List<Model> models;
    private List<Menu> menus;

    @JsonIgnore
    private String me;
    @JsonIgnore
    private final Map<String, Process> processes = new LinkedHashMap<>();
    @JsonIgnore
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    /**
     * The seed user, or one with only its id for a user the seed lacks.
     */
    public FlowableUserVo user(String id) {
        return users.stream().filter(u -> u.getId().equals(id)).findFirst().orElse(new FlowableUserVo().setId(id));
    }

    public Model model(String id) {
        return models.stream().filter(m -> m.getId().equals(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("流程模型不存在: " + id));
    }

    public Task task(String id) {
        Task task = tasks.get(id);
        if (task == null) {
            throw new IllegalArgumentException("任务不存在: " + id);
        }
        return task;
    }

    public Task openTask(String id) {
        Task task = task(id);
        if (!task.open()) {
            throw new IllegalArgumentException("任务已结束: " + id);
        }
        return task;
    }

    /**
     * An empty condition matches everything; otherwise value must contain it.
     */
    public static boolean contains(String value, String condition) {
        return !StringUtils.hasText(condition) || value != null && value.contains(condition);
    }

    /**
     * An empty condition matches everything; otherwise value must equal it.
     */
    public static boolean same(String value, String condition) {
        return !StringUtils.hasText(condition) || condition.equals(value);
    }

    /**
     * Whether a state asked for (all, running, end or a detailed state) takes in the given state.
     */
    public static boolean matches(StateEnum asked, StateEnum state) {
        return asked == StateEnum.all || asked == state
                || !asked.isDetailedState() && StateEnum.match(state.isHasFinished(), asked.name()) != null;
    }

    public static <T> ResultListVo<T> list(List<T> all) {
        return new ResultListVo<T>().setList(all).setTotal((long) all.size());
    }

    /**
     * One page of all, with the total of all.
     */
    public static <T> ResultListVo<T> page(List<T> all, QueryPageDto page) {
        List<T> list = all.stream().skip((long) (page.getCurrent() - 1) * page.getSize()).limit(page.getSize())
                .collect(Collectors.toList());
        return list(list).setTotal((long) all.size());
    }

    /**
     * A process model, run as its ordered list of user-task nodes.
     */
    @Data
    public static class Model {
        private String id;
        private String name;
        private String category;
        private boolean valid;
        private List<Node> nodes;

        public ModelSimpleVo toVo() {
            return new ModelSimpleVo().setId(id).setName(name).setCategory(category);
        }
    }

    /**
     * A user-task node and the users who may handle it.
     */
    @Data
    public static class Node {
        private String id;
        private String name;
        private List<String> users;
    }

    @Data
    @Accessors(chain = true)
    public static class Menu {
        private String name;
        private boolean adminOnly;
        private List<Menu> children = new ArrayList<>();
    }

    @Getter
    @Setter
    @Accessors(chain = true)
    public static class Process {
        private String id;
        private Model model;
        private String name;
        private String businessKey;
        private String startUserId;
        private Map<String, Object> params;
        private Date started;
        private Date ended;
        private StateEnum state = StateEnum.running;
        private boolean canceled;
        private String cancelReason;
        private final List<Task> tasks = new ArrayList<>();
    }

    /**
     * A task on one node of a process: open while its result is doing.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    public static class Task {
        private String id;
        private Process process;
        private int nodeIndex;
        private String assignee;
        private String owner;
        private List<String> candidates = new ArrayList<>();
        private Date created;
        private Date endDate;
        private TaskResultEnum result = TaskResultEnum.doing;
        private String remark;
        private TaskCompleteDto form;

        public Node node() {
            return process.getModel().getNodes().get(nodeIndex);
        }

        public boolean open() {
            return result == TaskResultEnum.doing;
        }

        /**
         * Milliseconds from creation to end; null while open.
         */
        public Long duration() {
            return open() ? null : endDate.getTime() - created.getTime();
        }
    }
}
