/*
 * Drives ExceptionControllerAdvisor through a standalone MockMvc in front of a small controller
 * whose endpoints each raise one kind of failure, and checks the status and body that the advisor
 * writes. The cases span the library's BadUserInputException and NoResultFound, Spring's binding,
 * missing-body and bean-validation errors, a client error relayed from an upstream call, and
 * UnknownException. The controller keeps no state, so the tests do not depend on their order.
 */
package com.cc.common.exception;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.cc.common.annotation.Enum;
import com.cc.common.mybatis.Pageable;

import java.nio.charset.StandardCharsets;

import javax.validation.Valid;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.HttpClientErrorException;

class ExceptionControllerAdvisorTest {

    enum Colour { RED, GREEN }

    static class Form {
        public int quantity;

        @Enum(clazz = Colour.class)
        public String colour;

        /**
         * Query binding goes through this setter, because the binder sets bean properties rather
         * than public fields by default; colour has no setter and is filled only from JSON.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    @RestController
    static class TestController {

        /**
         * A valid pair is echoed back as the Pageable; an invalid pair throws from the
         * constructor.
         */
        @GetMapping("/page")
        Pageable page(@RequestParam int limit, @RequestParam int offset) throws BasedException {
            return new Pageable(limit, offset);
        }

        @GetMapping("/form")
        int form(Form form) {
            return form.quantity;
        }

        @PostMapping("/body")
        String body(@Valid @RequestBody Form form) {
            return form.colour;
        }

        @GetMapping("/unknown")
        void unknown() throws BasedException {
            throw new UnknownException();
        }

        @GetMapping("/upstream")
        void upstream(@RequestParam int status, @RequestParam String body) {
            throw HttpClientErrorException.create(HttpStatus.valueOf(status), "upstream", new HttpHeaders(),
                    body.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        }

        @GetMapping("/missing")
        void missing() throws BasedException {
            throw new NoResultFound();
        }
    }

    /**
     * A standalone setup builds no application context, so the advisor must be registered here to
     * handle the controller's exceptions.
     */
    private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new TestController())
            .setControllerAdvice(new ExceptionControllerAdvisor())
            .build();

    @Test
    void badUserInputCarriesItsErrorsAsMessage() throws Exception {
        // Pageable rejects both values, and both keys appear under message, so its check reports
        // every bad field rather than stopping at the first one.
        mvc.perform(get("/page").param("limit", "151").param("offset", "-1"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.summary").value("invalid user input"))
                .andExpect(jsonPath("$.body").value("form data"))
                .andExpect(jsonPath("$.message.limit").value("invalid user input limit > 150"))
                .andExpect(jsonPath("$.message.offset").value("invalid user input"))
                .andExpect(jsonPath("$.timestamp").exists())
                .andExpect(jsonPath("$.path").value("/page"));
    }

    @Test
    void bindingErrorsAreKeyedByField() throws Exception {
        // "many" cannot become an int, so Spring's binding error is reported under errors, keyed
        // by the field.
        mvc.perform(get("/form").param("quantity", "many"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.body").value("form data"))
                .andExpect(jsonPath("$.errors.quantity").exists());
    }

    @Test
    void requestBodyIsReadAndChecked() throws Exception {
        // With no content at all, the advisor answers with a fixed text in errors.
        mvc.perform(post("/body").contentType(MediaType.APPLICATION_JSON))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errors").value("required request body is missing"));

        // BLUE is not a Colour constant, so @Enum fails bean validation and its default message
        // comes back under the field.
        mvc.perform(post("/body").contentType(MediaType.APPLICATION_JSON).content("{\"colour\":\"BLUE\"}"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.body").value("request body"))
                .andExpect(jsonPath("$.errors.colour").value(Feedback.UNEXPECTED_VALUE_SUPPLIED));

        mvc.perform(post("/body").contentType(MediaType.APPLICATION_JSON).content("{\"colour\":\"RED\"}"))
                .andExpect(status().isOk())
                .andExpect(content().string("RED"));
    }

    @Test
    void unknownExceptionAnswersGenericError() throws Exception {
        mvc.perform(get("/unknown"))
                .andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.errors").value("unknown exception"))
                .andExpect(jsonPath("$.path").value("/unknown"));
    }

    @Test
    void upstreamBadRequestIsRelayedAndOtherStatusesAreHidden() throws Exception {
        // A 400 from upstream is passed on, and a JSON body comes back with its fields readable by
        // path.
        mvc.perform(get("/upstream").param("status", "400").param("body", "{\"reason\":\"bad id\"}"))
                .andExpect(jsonPath("$.reason").value("bad id"));

        // Text that is not JSON is relayed as it is, with the same 400 status.
        mvc.perform(get("/upstream").param("status", "400").param("body", "bad id"))
                .andExpect(status().isBadRequest())
                .andExpect(content().string("bad id"));

        // A 403 is not relayed; it is answered with the generic 500 error.
        mvc.perform(get("/upstream").param("status", "403").param("body", "secret"))
                .andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.errors").value("unknown exception"));
    }

    @Test
    void noResultFoundAnswers404WithEmptyBody() throws Exception {
        // The 404 carries no body at all, unlike the other error answers.
        mvc.perform(get("/missing"))
                .andExpect(status().isNotFound())
                .andExpect(content().string(""));
    }
}
