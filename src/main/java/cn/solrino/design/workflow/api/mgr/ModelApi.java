/*
 * Feign client that calls the jvs-design-mgr service under /modeler to read process model
 * summaries. It can fetch one model by model id or by task id, and it can list valid models
 * filtered by an optional query body. Each call returns its data wrapped in R.
 */
package cn.solrino.design.workflow.api.mgr;

import cn.solrino.common.utils.R;
import cn.solrino.design.workflow.api.dto.query.QuerySimpleModelDto;
import cn.solrino.design.workflow.api.vo.ModelSimpleVo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The contextId keeps this client's bean apart from the other clients that target the same service
 * name.
 */
@FeignClient(value = "jvs-design-mgr", contextId = "flowable-model")
public interface ModelApi {

    String PREFIX = "/modeler";


    /**
     * 根据id查询流程信息
     */
    @GetMapping(PREFIX + "/query/by/id")
    @ApiOperation("根据id查询流程信息")
    R<ModelSimpleVo> getByModelId(@RequestParam String modelId);

    /**
     * 查询流程下拉列表
     *
     * @param queryDto 分类condition
     */
    @PostMapping(PREFIX + "/query/list/valid")
    @ApiOperation("查询流程下拉列表")
    R<List<ModelSimpleVo>> getValidModels(@Valid @RequestBody(required = false) QuerySimpleModelDto queryDto);


    /**
     * 根据流程任务id查询流程信息
     */
    @PostMapping(PREFIX + "/query/by/taskId")
    @ApiOperation("根据流程任务id查询流程信息")
    R<ModelSimpleVo> getByTaskId(@RequestParam String taskId);
}
