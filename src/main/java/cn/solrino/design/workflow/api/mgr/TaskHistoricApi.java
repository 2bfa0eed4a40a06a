/*
 * Feign client that reads task history from jvs-design-mgr under /task/history. It returns the
 * flow chart for a task's process as a string, and node execution logs looked up by task id or by
 * business key. The task lookup wraps NodeLogVo items in a ResultListVo, while the business-key
 * lookup returns a plain list of NodeLogListVo.
 */
package cn.solrino.design.workflow.api.mgr;

import cn.solrino.common.utils.R;
import cn.solrino.design.workflow.api.vo.NodeLogListVo;
import cn.solrino.design.workflow.api.vo.NodeLogVo;
import cn.solrino.design.workflow.api.vo.ResultListVo;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(contextId = "flowable-taskHistory", value = "jvs-design-mgr")
public interface TaskHistoricApi {

    String PREFIX = "/task/history";

    @GetMapping(PREFIX + "/query/diagram/by/task/{taskId}")
    @ApiOperation("获取流程图(任务id)")
    R<String> getFlowChartByTask(@ApiParam("任务id") @PathVariable String taskId);

    /**
     * 流程节点的执行日志
     *
     * @param taskId 任务id
     */
    @PostMapping(PREFIX + "/query/log/detail/by/task/{taskId}")
    @ApiOperation("查询日志(任务id)")
    R<ResultListVo<NodeLogVo>> queryLogByTask(@ApiParam("任务id") @PathVariable String taskId);


    /**
     * Both log queries are POST requests with no body; the key travels in the path.
     */
    @PostMapping(PREFIX + "/query/log/detail/by/businessKey/{businessKey}")
    @ApiOperation("查询日志(业务key)")
    R<List<NodeLogListVo>> queryLogByBusinessKey(@ApiParam("业务key") @PathVariable String businessKey);
}
