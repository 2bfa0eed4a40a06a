/*
 * Declares a Feign client that calls the jvs-design-mgr service for application menus: one call
 * fetches the whole menu tree, another filters menus by an optional name keyword.
 */
package cn.solrino.design.use.api;

import cn.solrino.common.utils.R;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 应用api Feign
 */
@Component
@FeignClient(value = "jvs-design-mgr", contextId = "useapp")
public interface AppApi {

    /**
     * Base path for both endpoints; the search call appends /search to it, so changing it moves
     * both.
     */
    String PREFIX = "/api/jvsdesign/menu";

    /**
     * 获取所有
     */
    @ApiOperation(value = "获取所有")
    @GetMapping(PREFIX)
    R<List> getMenuTree(@RequestParam("isAdmin")Boolean isAdmin);

    /**
     * 获取应用APP菜单-模糊搜索
     */
    @ApiOperation(value = "获取应用APP菜单-模糊搜索")
    @GetMapping(PREFIX + "/search")
    R<List> getMenu(@RequestParam("isAdmin")Boolean isAdmin,@RequestParam(required = false,value = "name") String name);
}
