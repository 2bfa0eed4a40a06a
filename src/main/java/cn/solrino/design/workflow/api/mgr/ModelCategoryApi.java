/*
 * Feign client that fetches model category names from jvs-design-mgr at
 * /modeler/category/query/list, optionally filtered by a key sent as a query parameter.
 */
package cn.solrino.design.workflow.api.mgr;

import cn.solrino.common.utils.R;
import cn.solrino.design.workflow.api.vo.ResultListVo;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares its service name with the other clients; the contextId gives it its own bean.
 */
@FeignClient(value = "jvs-design-mgr", contextId = "flowable-modelCategory")
public interface ModelCategoryApi {

    String PREFIX = "/modeler/category";

    /**
     * 查询流程分类
     *
     * @param key 名字
     */
    @GetMapping(PREFIX + "/query/list")
    @ApiOperation("查询模型分类")
    R<ResultListVo<String>> getList(@RequestParam(required = false) String key);
}
