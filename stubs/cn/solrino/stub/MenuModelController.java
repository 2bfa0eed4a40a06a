package cn.solrino.stub;

import cn.solrino.common.utils.R;
import cn.solrino.design.use.api.AppApi;
import cn.solrino.design.workflow.api.dto.query.QuerySimpleModelDto;
import cn.solrino.design.workflow.api.mgr.ModelApi;
import cn.solrino.design.workflow.api.mgr.ModelCategoryApi;
import cn.solrino.design.workflow.api.vo.ModelSimpleVo;
import cn.solrino.design.workflow.api.vo.ResultListVo;
import cn.solrino.stub.StubData.Menu;
import cn.solrino.stub.StubData.Model;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RestController;

/**
 * The stand-in's menu, model and category calls, answered from the seed.
 */
@RestController
public class MenuModelController implements AppApi, ModelApi, ModelCategoryApi {

    private final StubData data;

    public MenuModelController(StubData data) {
        this.data = data;
    }

    @Override
    public R<List> getMenuTree(Boolean isAdmin) {
        return R.ok(visible(data.getMenus(), Boolean.TRUE.equals(isAdmin)));
    }

    @Override
    public R<List> getMenu(Boolean isAdmin, String name) {
        List<Menu> found = new ArrayList<>();
        collect(visible(data.getMenus(), Boolean.TRUE.equals(isAdmin)), name, found);
        return R.ok(found);
    }

    /**
     * A copy of the tree without the admin-only entries, unless admin.
     */
    private List<Menu> visible(List<Menu> menus, boolean admin) {
        return menus.stream().filter(m -> admin || !m.isAdminOnly())
                .map(m -> new Menu().setName(m.getName()).setAdminOnly(m.isAdminOnly()).setChildren(visible(m.getChildren(), admin)))
                .collect(Collectors.toList());
    }

    private void collect(List<Menu> menus, String name, List<Menu> found) {
        for (Menu menu : menus) {
            if (StubData.contains(menu.getName(), name)) {
                found.add(menu);
            }
            collect(menu.getChildren(), name, found);
        }
    }

    @Override
    public R<ModelSimpleVo> getByModelId(String modelId) {
        return R.ok(data.model(modelId).toVo());
    }

    @Override
    public R<List<ModelSimpleVo>> getValidModels(QuerySimpleModelDto queryDto) {
        return R.ok(data.getModels().stream().filter(Model::isValid)
                .filter(m -> queryDto == null || StubData.same(m.getCategory(), queryDto.getCategory()))
                .map(Model::toVo).collect(Collectors.toList()));
    }

    @Override
    public R<ModelSimpleVo> getByTaskId(String taskId) {
        return R.ok(data.task(taskId).getProcess().getModel().toVo());
    }

    @Override
    public R<ResultListVo<String>> getList(String key) {
        return R.ok(StubData.list(data.getModels().stream().map(Model::getCategory).distinct()
                .filter(c -> StubData.contains(c, key)).collect(Collectors.toList())));
    }
}
