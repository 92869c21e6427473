/*
 * Exercises CharMatrix, a grid filled row by row from text. The tests check row and column
 * permutations, their in-place inverses, cloning, and reading the grid back out with toText, and
 * also spot-check the ConversionUtil and GeneralUtil helpers used with it. Most cases build the
 * 3x4 grid "atta", "ckat", "dawn" from "attackatdawn" and compare toText, which reads the grid
 * back row by row.
 */
package edu.tallavex.yazdankhah.crypto.util.matrixdatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.GeneralUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

import lombok.extern.slf4j.Slf4j;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

@Slf4j
class CharMatrixTest {

    @Test
    void testCharMatrix() {
            // Create a 3x4 CharMatrix
            String plaintext = "attackatdawn";
            int row = 3, col = 4;
            // Twelve characters fill exactly 3 x 4 cells; the permuted matrices in this case are
            // only printed, not asserted.
            CharMatrix charMatrix = CharMatrix.constructFromText(row, col, plaintext);
            charMatrix.printMatrix("Initial Matrix");

            // Permute rows
            int[] rowPermutation = {2, 0, 1};
            charMatrix = charMatrix.permuteRows(rowPermutation);
            charMatrix.printMatrix("After Row Permutation");

            // Permute columns
            int[] colPermutation = {3, 2, 0, 1};
            charMatrix = charMatrix.permuteCols(colPermutation);
            charMatrix.printMatrix("After Col Permutation");
    }

    @Test
    void inversePermuteColsM() {
        // Create a 3x4 CharMatrix
        String plaintext = "attackatdawn";
        int row = 3, col = 4;
        CharMatrix charMatrix = CharMatrix.constructFromText(row, col, plaintext);
        charMatrix.printMatrix("Initial Matrix");

        // Permute columns
        int[] perm = {3, 2, 0, 1};
        // Column i moves to position perm[i]: in row "atta" the a at 0 goes to 3, the t at 1 to 2,
        // the t at 2 to 0 and the a at 3 to 1, giving "tata", so the whole text becomes
        // "tataatkcwnad".
        charMatrix = charMatrix.permuteColsM(perm);
        charMatrix.printMatrix("After Col Permutation");
        log.info(charMatrix.toText());
        Assertions.assertEquals("tataatkcwnad", charMatrix.toText());

        // The result is not reassigned, so the assertion below relies on this call changing
        // charMatrix in place.
        charMatrix.inversePermuteColsM(perm); // Undo the column permutation
        charMatrix.printMatrix("After Inverse Col Permutation");
        Assertions.assertEquals("attackatdawn", charMatrix.toText());
    }

    @Test
    void inversePermuteRowsM() {
        // Create a 3x4 CharMatrix
        String plaintext = "attackatdawn";
        int row = 3, col = 4;
        CharMatrix charMatrix = CharMatrix.constructFromText(row, col, plaintext);
        charMatrix.printMatrix("Initial Matrix");

        int[] perm = {2, 0, 1};
        // Rows follow the other reading: new row i is old row perm[i], so row 0 becomes old row 2
        // "dawn", then "atta", then "ckat".
        charMatrix = charMatrix.permuteRowsM(perm);
        charMatrix.printMatrix("After Row Permutation");
        Assertions.assertEquals("dawnattackat", charMatrix.toText());

        charMatrix.inversePermuteRowsM(perm);// Undo the row permutation
        charMatrix.printMatrix("After Inverse Row Permutation");
        Assertions.assertEquals("attackatdawn", charMatrix.toText());
    }

    @Test
    void permuteColsM() {
        // Create a 3x4 CharMatrix
        String plaintext = "attackatdawn";
        int row = 3, col = 4;
        CharMatrix charMatrix = CharMatrix.constructFromText(row, col, plaintext);
        charMatrix.printMatrix("Initial Matrix");

        // Permute columns
        int[] perm = {3, 2, 0, 1};
        // The returned matrix is discarded, so this case checks that permuteColsM alters the
        // receiver itself.
        charMatrix.permuteColsM(perm);
        charMatrix.printMatrix("After Column Permutation");
        Assertions.assertEquals("tataatkcwnad", charMatrix.toText());
    }

    @Test
    void permuteRowsM() {
        // Create a 3x4 CharMatrix
        String plaintext = "attackatdawn";
        int row = 3, col = 4;
        CharMatrix charMatrix = CharMatrix.constructFromText(row, col, plaintext);
        charMatrix.printMatrix("Initial Matrix");

        // Permute rows
        int[] perm = {2, 0, 1};
        charMatrix.permuteRowsM(perm);
        charMatrix.printMatrix("After Row Permutation");
        Assertions.assertEquals("dawnattackat", charMatrix.toText());
    }

    @Test
    void cloneTest() {
        String s0 = "attackatdawn";
        int row = 3, col = 4;

        CharMatrix cm0 = CharMatrix.constructFromText(row, col, s0);
        cm0.printMatrix("Initial Matrix");

        // The clone must read back the same text as the matrix it came from.
        CharMatrix clonedCm = cm0.clone();
        clonedCm.printMatrix("Cloned CharMatrix");
        Assertions.assertEquals("attackatdawn", clonedCm.toText());
    }

    @Test
    void textBlocksBadSizesAndInversePermutation() {
        // Seven characters need two 2x3 blocks of six cells; the second block is padded with
        // spaces, so joining the blocks gives "abcdefg" plus five blanks.
        CharMatrix[] arr = ConversionUtil.textToCharMatrixArr(2, 3, "abcdefg");
        Assertions.assertEquals(2, arr.length);
        Assertions.assertEquals("abcdefg     ", ConversionUtil.charMatrixArrToText(arr));
        // Text whose length is not rows times columns, and a zero row count, both yield null
        // rather than a matrix.
        Assertions.assertNull(CharMatrix.constructFromText(2, 3, "abc"));
        Assertions.assertNull(CharMatrix.constructFromText(0, 3, "abc"));
        // The inverse sends each value back to its index: 2 sits at index 0, so inverse[2] = 0,
        // and likewise inverse[0] = 1 and inverse[1] = 2.
        Assertions.assertArrayEquals(new int[]{1, 2, 0}, GeneralUtil.inversePermutation(new int[]{2, 0, 1}));
        Word[] words = {Word.ZERO(), Word.ONE()};
        // swapM exchanges the entries inside the given array and returns that same array, so
        // words[0] now holds ONE.
        Assertions.assertSame(words, GeneralUtil.swapM(words, 0, 1));
        Assertions.assertEquals(1L, words[0].toLong());
    }
}
