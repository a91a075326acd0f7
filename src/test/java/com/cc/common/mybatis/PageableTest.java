/*
 * Checks that Pageable's setters refuse a limit of 151 or an offset of -1 with
 * BadUserInputException and leave the fields at their earlier values, 150 and 0.
 */
package com.cc.common.mybatis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cc.common.exception.BadUserInputException;

import org.junit.jupiter.api.Test;

class PageableTest {

    @Test
    void refusingSetterLeavesItsField() throws Exception {
        Pageable pageable = new Pageable(150, 0);

        assertThrows(BadUserInputException.class, () -> pageable.setLimit(151));
        assertThrows(BadUserInputException.class, () -> pageable.setOffset(-1));

        assertEquals(150, pageable.getLimit());
        assertEquals(0, pageable.getOffset());
    }
}
