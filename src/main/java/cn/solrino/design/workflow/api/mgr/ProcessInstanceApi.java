/*
 * Feign client for process instances in jvs-design-mgr. It lists instances from a query body, and
 * it starts a new instance and returns a TaskResultVo. It can also end a running instance either
 * through one of its task ids or by its business key. Both end calls use HTTP DELETE with an
 * optional deleteReason query parameter.
 */
package cn.solrino.design.workflow.api.mgr;

import cn.solrino.common.utils.R;
import cn.solrino.design.workflow.api.dto.StartProcessInstanceDto;
import cn.solrino.design.workflow.api.dto.query.QueryProcessDto;
import cn.solrino.design.workflow.api.vo.FlowableProcessInstanceVo;
import cn.solrino.design.workflow.api.vo.ResultListVo;
import cn.solrino.design.workflow.api.vo.TaskResultVo;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(contextId = "flowable-process", value = "jvs-design-mgr")
public interface ProcessInstanceApi {

    /**
     * Prefix joined to each mapping, so starting a process posts to /process/instance/start.
     */
    String PREFIX = "/process";

    /**
     * @param queryDto 查询表达式
     */
    @PostMapping(PREFIX + "/instance/query/list")
    @ApiOperation("流程申请列表")
    R<ResultListVo<FlowableProcessInstanceVo>> getList(@RequestBody QueryProcessDto queryDto);

    /**
     * The start DTO is sent as the JSON body; the reply carries the resulting task information.
     */
    @PostMapping(PREFIX + "/instance/start")
    @ApiOperation("启动流程")
    R<TaskResultVo> startNewProcess(@RequestBody StartProcessInstanceDto dto);

    @DeleteMapping(PREFIX + "/instance/cancel/task/{taskId}")
    @ApiOperation("终止流程")
    R<Boolean> cancelProcess(@ApiParam("任务id") @PathVariable String taskId,
            @ApiParam("删除理由") @RequestParam(required = false) String deleteReason);

    /**
     * Use this form when only the business key is known; the key travels as a query parameter
     * rather than in the path.
     */
    @DeleteMapping(PREFIX + "/instance/cancel/businessKey")
    @ApiOperation("终止流程")
    R<Boolean> cancelByBusinessKey(@ApiParam("业务key") @RequestParam String businessKey,
            @ApiParam("删除理由") @RequestParam(required = false) String deleteReason);
}
