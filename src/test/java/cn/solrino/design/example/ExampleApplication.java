/*
 * Runs once as a command-line client: boots a Spring context whose Feign clients reach the
 * workflow service, prints menus, models and categories, then starts a leave process, lists
 * processes, completes its first task and prints that task's log.
 */
package cn.solrino.design.example;

import cn.solrino.design.use.api.AppApi;
import cn.solrino.design.workflow.api.dto.StartProcessInstanceDto;
import cn.solrino.design.workflow.api.dto.TaskCompleteDto;
import cn.solrino.design.workflow.api.dto.query.QueryProcessDto;
import cn.solrino.design.workflow.api.dto.query.QuerySimpleModelDto;
import cn.solrino.design.workflow.api.mgr.ModelApi;
import cn.solrino.design.workflow.api.mgr.ModelCategoryApi;
import cn.solrino.design.workflow.api.mgr.ProcessInstanceApi;
import cn.solrino.design.workflow.api.mgr.TaskApi;
import cn.solrino.design.workflow.api.mgr.TaskHistoricApi;
import cn.solrino.design.workflow.api.vo.TaskResultVo;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The part a consuming service plays: it enables this library's Feign clients, finds their service
 * through application.properties, makes a few calls and prints the answers. Start the stand-in
 * service in stubs/ first (see README).
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "cn.solrino.design")
public class ExampleApplication {

    public static void main(String[] args) {
        // try-with-resources closes the context once the calls are done.
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            ProcessInstanceApi processes = context.getBean(ProcessInstanceApi.class);
            TaskApi tasks = context.getBean(TaskApi.class);

            // Each R is printed through its Lombok toString, failures included, so code and msg
            // show as well as data.
            System.out.println("menus: " + context.getBean(AppApi.class).getMenuTree(false));
            System.out.println("valid models: " + context.getBean(ModelApi.class).getValidModels(new QuerySimpleModelDto()));
            System.out.println("categories: " + context.getBean(ModelCategoryApi.class).getList(null));

            TaskResultVo started = processes.startNewProcess(new StartProcessInstanceDto().setModelId("leave")
                    .setBusinessKey("example-" + System.currentTimeMillis())).getData();
            System.out.println("started: " + started);
            // Relies on the start having succeeded with at least one task.
            String taskId = started.getTaskList().getList().get(0).getTaskId();
            System.out.println("my processes: " + processes.getList(new QueryProcessDto()));
            // Sends only a remark; the result is left null.
            System.out.println("completed: " + tasks.completeTask(taskId, new TaskCompleteDto().setRemark("同意")));
            System.out.println("log: " + context.getBean(TaskHistoricApi.class).queryLogByTask(taskId));
        }
    }
}
