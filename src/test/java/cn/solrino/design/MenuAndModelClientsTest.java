/*
 * Drives the menu, model and category Feign clients against the service that StubClientTest
 * starts, so each expected count or id follows from that service's seeded data and its filtering.
 */
package cn.solrino.design;

import cn.solrino.common.utils.R;
import cn.solrino.design.use.api.AppApi;
import cn.solrino.design.workflow.api.dto.StartProcessInstanceDto;
import cn.solrino.design.workflow.api.dto.query.QuerySimpleModelDto;
import cn.solrino.design.workflow.api.mgr.ModelApi;
import cn.solrino.design.workflow.api.mgr.ModelCategoryApi;
import cn.solrino.design.workflow.api.mgr.ProcessInstanceApi;
import cn.solrino.design.workflow.api.vo.ModelSimpleVo;
import cn.solrino.design.workflow.api.vo.ResultListVo;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The menu, model and category calls through the clients.
 */
class MenuAndModelClientsTest extends StubClientTest {

    @Autowired
    private AppApi appApi;
    @Autowired
    private ModelApi modelApi;
    @Autowired
    private ModelCategoryApi categoryApi;
    @Autowired
    private ProcessInstanceApi processApi;

    @Test
    void menuTreeLeavesOutAdminEntriesUnlessAdmin() {
        // Without admin rights one top-level entry with two children remains; with them two
        // top-level entries show, so one top-level entry is admin-only.
        List<?> tree = appApi.getMenuTree(false).getData();
        assertEquals(1, tree.size());
        assertEquals(2, ((List<?>) ((Map<?, ?>) tree.get(0)).get("children")).size());
        assertEquals(2, appApi.getMenuTree(true).getData().size());
    }

    @Test
    void menuSearchMatchesNamesAtAnyDepth() {
        assertEquals(2, appApi.getMenu(false, "我的").getData().size());
        // Names containing 流程 sit only in admin-only entries: none for a non-admin, two for an
        // admin.
        assertEquals(0, appApi.getMenu(false, "流程").getData().size());
        assertEquals(2, appApi.getMenu(true, "流程").getData().size());
        // A null name matches every visible entry: the one top-level entry plus its two children
        // makes 3.
        assertEquals(3, appApi.getMenu(false, null).getData().size());
    }

    @Test
    void modelById() {
        assertEquals("请假流程", modelApi.getByModelId("leave").getData().getName());
    }

    @Test
    void unknownModelFails() {
        // The unknown id raises an IllegalArgumentException that DesignServiceStub answers as
        // R.failed, code 1, with the id in the message.
        R<ModelSimpleVo> answer = modelApi.getByModelId("none");
        assertEquals(1, answer.getCode());
        assertTrue(answer.getMsg().contains("none"));
    }

    @Test
    void validModelsByCategory() {
        // An empty query lists every valid model in listing order; a category must then equal 财务
        // exactly.
        assertEquals(List.of("leave", "purchase"), ids(modelApi.getValidModels(new QuerySimpleModelDto()).getData()));
        assertEquals(List.of("purchase"), ids(modelApi.getValidModels(new QuerySimpleModelDto().setCategory("财务")).getData()));
    }

    @Test
    void modelByTaskId() {
        // The purchase process yields a task whose id leads back to its model.
        String taskId = processApi.startNewProcess(new StartProcessInstanceDto().setModelId("purchase")).getData()
                .getTaskList().getList().get(0).getTaskId();
        assertEquals("purchase", modelApi.getByTaskId(taskId).getData().getId());
    }

    @Test
    void categoriesWithTotal() {
        ResultListVo<String> all = categoryApi.getList(null).getData();
        assertEquals(List.of("人事", "财务"), all.getList());
        assertEquals(2L, all.getTotal());
        // The key matches by substring, so 财 finds only 财务.
        assertEquals(List.of("财务"), categoryApi.getList("财").getData().getList());
    }

    /**
     * Keeps listing order, so the equality checks above also check order.
     */
    private static List<String> ids(List<ModelSimpleVo> models) {
        return models.stream().map(ModelSimpleVo::getId).collect(Collectors.toList());
    }
}
