/*
 * Tests a double transposition cipher that a caller builds on DoubleTransAbs. Text fills a row by
 * column CharMatrix, which is permuted by rows and by columns and read back. Decryption applies
 * the inverse permutations in reverse order.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.DoubleTransKey;
import edu.tallavex.yazdankhah.crypto.util.matrixdatatypes.CharMatrix;

import org.junit.jupiter.api.Test;

class DoubleTransAbsTest {

    /**
     * The double transposition cipher as a caller writes it on DoubleTransAbs: rows, then columns.
     */
    static class DoubleTrans extends DoubleTransAbs {
        private final DoubleTransKey key;

        DoubleTrans(DoubleTransKey key) {
            this.key = key;
        }

        @Override
        public String encrypt(String plainText) {
            // Fills a row by column matrix from the text, permutes the rows and then the columns,
            // and reads the matrix back as text.
            return CharMatrix.constructFromText(key.getRow(), key.getCol(), plainText)
                    .permuteRowsM(key.getRowPermutation()).permuteColsM(key.getColPermutation()).toText();
        }

        @Override
        public String decrypt(String cipherText) {
            // Undoes encryption with the inverse permutations, columns first and then rows,
            // mirroring encrypt.
            return CharMatrix.constructFromText(key.getRow(), key.getCol(), cipherText)
                    .inversePermuteColsM(key.getColPermutation()).inversePermuteRowsM(key.getRowPermutation()).toText();
        }
    }

    @Test
    void callerCipherRoundTrip() {
        // 3 by 4 holds exactly the 12 letters. The row pass puts old row 2, "dawn", first. The
        // column pass then sends d, a, w and n to columns 3, 2, 0 and 1, which gives "wnad".
        ClassicalCipherSysInt cipher = new DoubleTrans(new DoubleTransKey(3, 4, new int[]{2, 0, 1}, new int[]{3, 2, 0, 1}));
        assertEquals("wnadtataatkc", cipher.encrypt("attackatdawn"));
        assertEquals("attackatdawn", cipher.decrypt("wnadtataatkc"));
    }
}
