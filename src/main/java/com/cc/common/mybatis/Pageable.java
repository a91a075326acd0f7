/*
 * Carries a page window of limit rows starting at offset. It rejects an offset below 0 or a limit
 * above 150 with BadUserInputException, in the constructor and in the setters.
 */
package com.cc.common.mybatis;

import com.cc.common.exception.BadUserInputException;
import com.cc.common.exception.BasedException;

import java.util.HashMap;
import java.util.Map;

public class Pageable {

    private static final int LIMIT = 150;

    private int limit;
    private int offset;


    /**
     * The fields stay 0 here, and no check runs until a setter is called.
     */
    public Pageable() {}

    public Pageable(int limit, int offset) throws BasedException {
        // All failures are gathered before throwing, so limit 200 with offset -1 reports both the
        // limit and the offset keys in one exception.
        Map<String, Object> errors = new HashMap<>();

        if (offset < 0) {
            errors.put("offset", "invalid user input");
        }

        if (limit > LIMIT) {
            errors.put("limit", String.format("invalid user input limit > %d", LIMIT));
        }

        if (!errors.isEmpty()) {
            throw new BadUserInputException(errors);
        }

        this.limit = limit;
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) throws BasedException {
        if (limit > LIMIT) {
            Map<String, String> error = Map.of("limit", String.format("invalid user input limit > %d", LIMIT));
            throw new BadUserInputException(error);
        }

        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) throws BasedException {
        if (offset < 0) {
            throw new BadUserInputException(Map.of("offset", "invalid user input"));
        }

        this.offset = offset;
    }
}
