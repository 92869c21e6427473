/*
 * Tests Step, which records the per-index previous block, key and result block of a cipher run. It
 * checks that save refuses an index with no entry, and that printing runs forward or backward over
 * the entries.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StepTest {

    @Test
    void saveAndPrintSteps() {
        Step step = Step.initialize();
        step.savePrevious("0000", 0);
        step.savePrevious("1111", 1);
        // Fills in the block and key of entry 1, next to the previous block saved for it above.
        step.save("0101", "k1", 1);
        // StepData holds the step number, the previous block, the block and the key, in that
        // order.
        assertEquals(new Step.StepData(1, "1111", "0101", "k1"), step.encList.get(1));
        // Entry 0 got only a previous block, so its block stays null.
        assertNull(step.encList.get(0).getBlockStr());
        // Only indexes 0 and 1 have entries, so saving at 2 throws.
        assertThrows(IndexOutOfBoundsException.class, () -> step.save("0", "k", 2));
        String out = LogCapture.of(() -> {
            step.print("forward");
            step.printReverse("reverse");
            step.print(1, "one");
        });
        // Prints the previous block, the key and the block, followed by the step number and the
        // message.
        assertTrue(out.contains("[1111]  [k1]  [0101]  stepNum = 1 one"));
        String forward = out.substring(out.indexOf("forward"), out.indexOf("reverse"));
        String reverse = out.substring(out.indexOf("reverse"));
        // print walks the steps upward, and printReverse walks them downward.
        assertTrue(forward.indexOf("stepNum = 0") < forward.indexOf("stepNum = 1"));
        assertTrue(reverse.indexOf("stepNum = 1") < reverse.indexOf("stepNum = 0"));
    }
}
