/*
 * Keeps items in an in-memory list and serves them over HTTP: POST /items checks an item and
 * appends it, GET /items returns a slice chosen by limit and offset, and GET /items/{id} returns
 * one item by the index that POST returned. All three handlers are synchronized on the
 * application, which guards the shared list.
 */
package com.cc.example;

import com.cc.common.annotation.Enum;
import com.cc.common.exception.BadUserInputException;
import com.cc.common.exception.BasedException;
import com.cc.common.exception.NoResultFound;
import com.cc.common.mybatis.Pageable;
import com.cc.common.validation.PredefineRules;
import com.cc.common.validation.RuleBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small service that keeps items in memory. Scanning com.cc finds ExceptionControllerAdvisor,
 * which turns the library's exceptions into JSON error bodies.
 */
@SpringBootApplication(scanBasePackages = "com.cc")
@RestController
public class ExampleApplication {

    enum Colour { RED, GREEN, BLUE }

    static class Item {
        @Enum(clazz = Colour.class)
        public String colour;
        public String name;
        public Integer quantity;
    }

    private final List<Item> items = new ArrayList<>();

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @PostMapping("/items")
    public synchronized int create(@Valid @RequestBody Item item) throws BasedException {
        // Both chains write into this one map, so a bad name and a bad quantity are reported
        // together.
        Map<String, Object> errors = new HashMap<>();
        // No tail link is given; e.g. a 21-character name fails the 1 to 20 length check.
        RuleBuilder.build(PredefineRules.MANDATORY_NOT_BLANK_LENGTH_CHECK, null)
                .validate(errors, "name", item.name, 1, 20);
        RuleBuilder.build(PredefineRules.NUMBER_LIMIT_CHECK, null)
                .validate(errors, "quantity", item.quantity, 1, 1000);

        if (!errors.isEmpty()) {
            throw new BadUserInputException(errors);
        }

        items.add(item);
        // This index is the id that GET /items/{id} accepts; nothing here removes items, so it
        // stays valid.
        return items.size() - 1;
    }

    @GetMapping("/items")
    public synchronized List<Item> page(@RequestParam(defaultValue = "20") int limit,
                                        @RequestParam(defaultValue = "0") int offset) throws BasedException {
        Pageable pageable = new Pageable(limit, offset);
        return items.stream()
                .skip(pageable.getOffset())
                .limit(Math.max(pageable.getLimit(), 0))
                .collect(Collectors.toList());
    }

    @GetMapping("/items/{id}")
    public synchronized Item item(@PathVariable int id) throws BasedException {
        // This becomes a 404 through the advisor.
        if (id < 0 || id >= items.size()) {
            throw new NoResultFound();
        }

        return items.get(id);
    }
}
