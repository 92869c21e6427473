/*
 * Checks the single-bit type: construction from booleans, chars and constants, equality, and logic
 * operations in two forms. One form returns its answer; the other, suffixed M, changes the
 * receiver and returns it, so calls can chain.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import lombok.extern.slf4j.Slf4j;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

@Slf4j
class BitTest {

    @Test
    void notM() {
        Bit b0 = Bit.constructFromBoolean(false);
        b0.printAllFormat("b0");

        // The returned bit is dropped, so b0 prints unchanged here; notM below flips it in place.
        b0.not();
        b0.printAllFormat("b0 after not");

        b0.notM();
        b0.printAllFormat("b0 after notM");
    }

    @Test
    void testEqual() {
        Bit b1 = Bit.constructFromBoolean(true);
        Bit b2 = Bit.constructFromBoolean(true);
        Bit b3 = Bit.constructFromBoolean(false);
        b1.printBinStr("b1 Original");
        b2.printBinStr("b2 Original");
        b3.printBinStr("b3 Original\n");

        // equal compares values, so two separately built true bits match.
        if (b1.equal(b2)) {
            log.info("b1 and b2 are equal!");
        } else {
            log.info("b1 and b2 are NOT equal!");
        }
        if (b1.equal(b3)) {
            log.info("b1 and b3 are equal!");
        } else {
            log.info("b1 and b3 are NOT equal!");
        }
    }

    @Test
    void test(){
        Bit b1 = Bit.constructFromBoolean(true);
        Bit b2 = Bit.constructFromBoolean(true);
        Bit b3 = Bit.constructFromBoolean(true);

        b1.printBinStr("b1 Original");
        b2.printBinStr("b2 Original");
        b3.printBinStr("b3 Original\n");

        // 1 xor 1 clears b1; b2's plain xor result below is discarded, so b2 stays 1 until its own
        // xorM.
        b1.xorM(b3);
        b1.printBinStr("b1 after XORm with b3\n");

        b2.xor(b3);
        b2.printBinStr("b2 after XOR with b3\n");

        b2.xorM(b3);
        b2.printBinStr("b2 after XORm with b3\n");
    }

    @Test
    void logicCopyAgainstInPlace() {
        Bit one = Bit.one();
        Bit zero = Bit.zero();
        // Each plain operation returns a new answer; the next line shows that neither operand
        // changed.
        assertTrue(one.xor(zero).isOne() && one.and(zero).isZero() && zero.or(one).isOne() && one.not().isZero());
        assertTrue(one.isOne() && zero.isZero());
        Bit b = Bit.one();
        assertSame(b, b.xorM(one));
        assertTrue(b.isZero());
        // b is 0 here; orM makes it 1, andM with zero makes it 0 and notM makes it 1, all on b
        // itself.
        assertTrue(b.orM(one).andM(zero).notM().isOne());
        // Flipping a clone must leave b at 1.
        b.clone().notM();
        assertTrue(b.isOne());
    }
}
