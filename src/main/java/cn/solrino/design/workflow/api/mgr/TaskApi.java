/*
 * Feign client for user tasks in jvs-design-mgr under /task. It lists tasks from a query body and
 * reads one task or the task before it. It can also complete, save, reassign, delegate or claim a
 * task. Every call except the list sends the task id in the path and returns an R wrapper.
 * Completing and saving both take an optional TaskCompleteDto body, but only completing returns a
 * TaskResultVo; the others report a Boolean.
 */
package cn.solrino.design.workflow.api.mgr;

import cn.solrino.common.utils.R;
import cn.solrino.design.workflow.api.dto.TaskCompleteDto;
import cn.solrino.design.workflow.api.dto.query.QueryTaskDto;
import cn.solrino.design.workflow.api.vo.FlowableTaskVo;
import cn.solrino.design.workflow.api.vo.ResultListVo;
import cn.solrino.design.workflow.api.vo.TaskResultVo;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * 流程任务控制接口
 */
@FeignClient(contextId = "flowable-task", value = "jvs-design-mgr")
public interface TaskApi {

    /**
     * Prefix joined to each mapping, so completing task t1 posts to /task/complete/t1.
     */
    String PREFIX = "/task";

    /**
     * @param queryDto 查询表达式
     */
    @PostMapping(PREFIX + "/query/list")
    @ApiOperation("我的待办列表")
    R<ResultListVo<FlowableTaskVo>> listTasks(@RequestBody QueryTaskDto queryDto);


    /**
     * A plain GET keyed only by the task id in the path.
     */
    @GetMapping(PREFIX + "/query/detail/{taskId}")
    @ApiOperation("查询任务详情")
    R<FlowableTaskVo> getTask(@ApiParam("任务id") @PathVariable String taskId);


    /**
     * Returns the details of the user task node that came before the given task, using the same
     * FlowableTaskVo shape as getTask.
     */
    @GetMapping(PREFIX + "/query/previous/{taskId}")
    @ApiOperation("查询上一任务节点信息")
    R<FlowableTaskVo> getPreTask(@ApiParam("任务id") @PathVariable String taskId);

    /**
     * 完成任务
     *
     * @param taskId  任务id
     * @param taskDto 用户表单 ok,fail,reject,rollback 驳回到流程起点/回退到上一用户任务节点
     */
    @PostMapping(PREFIX + "/complete/{taskId}")
    @ApiOperation("完成任务")
    R<TaskResultVo> completeTask(@ApiParam("任务id") @PathVariable String taskId, @RequestBody(required = false) TaskCompleteDto taskDto);

    /**
     * 保存任务
     *
     * @param taskId 任务id
     * @param taskDto 任务内容
     */
    @PostMapping(PREFIX + "/save/{taskId}")
    @ApiOperation("保存任务")
    R<Boolean> saveTask(@ApiParam("任务id") @PathVariable String taskId, @RequestBody(required = false) TaskCompleteDto taskDto);

    /**
     * 重新指派任务
     *
     * @param taskId  任务id
     * @param userId 新的指派人id
     */
    @PostMapping(PREFIX + "/assign/{taskId}/to/{userId}")
    @ApiOperation("指派任务")
    R<Boolean> assignTask(@ApiParam("任务id") @PathVariable String taskId, @ApiParam("被指派人id") @PathVariable String userId);

    /**
     * 委派任务
     *
     * @param taskId   任务id
     * @param userId 委派人id
     */
    @PostMapping(PREFIX + "/delegate/{taskId}/to/{userId}")
    @ApiOperation("委派任务")
    R<Boolean> delegateTask(@ApiParam("任务id") @PathVariable String taskId, @ApiParam("被委派人id") @PathVariable String userId);

    /**
     * 领取任务
     *
     * @param taskId 任务id
     */
    @PostMapping(PREFIX + "/receive/{taskId}")
    @ApiOperation("领取任务")
    R<Boolean> receiveTask(@ApiParam("任务id") @PathVariable String taskId);

}
