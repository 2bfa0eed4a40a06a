package cn.solrino.stub;

import cn.solrino.common.utils.R;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Stand-in for the design and workflow service that the Feign clients of this library call. It is
 * not that service: a small Spring Boot web app that keeps everything in memory, seeded from
 * seed.json, with its settings in stub.properties. Its controllers implement the client
 * interfaces, so the paths come from the clients' own annotations. A refused request answers
 * {@link R#failed(String)}.
 */
@SpringBootApplication
@RestControllerAdvice
public class DesignServiceStub {

    public static void main(String[] args) {
        start(args);
    }

    /**
     * Starts the stand-in; {@code --stub.port=0} picks a free port.
     */
    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(DesignServiceStub.class).properties("spring.config.name=stub").run(args);
    }

    @Bean
    StubData stubData(ObjectMapper mapper, @Value("${stub.current-user}") String me) throws IOException {
        try (InputStream seed = new ClassPathResource("seed.json").getInputStream()) {
            return mapper.readValue(seed, StubData.class).setMe(me);
        }
    }

    @ExceptionHandler(IllegalArgumentException.class)
    R<Object> refused(IllegalArgumentException e) {
        return R.failed(e.getMessage());
    }
}
