package cn.solrino.design;

import cn.solrino.design.example.ExampleApplication;
import cn.solrino.stub.DesignServiceStub;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Joins the Feign clients as the example does and points them at the stand-in service, started
 * once in this JVM on a free port.
 */
@SpringBootTest(classes = ExampleApplication.class)
abstract class StubClientTest {

    private static ConfigurableApplicationContext stub;

    @DynamicPropertySource
    static void stubPort(DynamicPropertyRegistry registry) {
        if (stub == null) {
            stub = DesignServiceStub.start("--stub.port=0");
        }
        registry.add("stub.port", () -> stub.getEnvironment().getProperty("local.server.port"));
    }
}
