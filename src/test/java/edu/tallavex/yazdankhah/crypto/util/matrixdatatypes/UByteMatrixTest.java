/*
 * Exercises UByteMatrix, a grid of unsigned bytes, by building it from hex or binary text filled
 * row-wise or column-wise and reading it back as row-wise, column-wise or formatted hex. The
 * assertions contrast copying operations such as clone, transpose, xor and ubyteAt, which leave
 * their source unchanged, with M-suffixed ones, which change the matrix they are called on. Each
 * test builds its own matrices, so no state is shared between tests.
 */
package edu.tallavex.yazdankhah.crypto.util.matrixdatatypes;

import lombok.extern.slf4j.Slf4j;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

@Slf4j
class UByteMatrixTest {

    void transposeM() {
        String hexStr = "23 34 45";
        int row =1, col=3;
        UByteMatrix matrix0 = UByteMatrix.constructFromHexStrRowWise(row, col, hexStr);
        matrix0.printHexStrFormatted("matrix 0");

        matrix0.printHexStrRowWise();
        Assertions.assertEquals("233445", matrix0.toHexStrRowWise());
        matrix0.transposeM();
        matrix0.printHexStrFormatted(" transpose of matrix 0");
        matrix0.printHexStrRowWise();
        Assertions.assertEquals("344523",matrix0.toHexStrRowWise());
    }

    @Test
    void cloned(){
        String hexStr = "23 34 45";
        int row =1, col=3;
        UByteMatrix matrix = UByteMatrix.constructFromHexStrRowWise(row, col, hexStr);
        matrix.printHexStrRowWise();

        Assertions.assertEquals("233445", matrix.toHexStrRowWise());

        UByteMatrix clone = matrix.clone();
        // The clone's row 0 rotated left by one byte reads 344523, while the original must still
        // read 233445 afterwards.
        clone.rotateLeftRowAtM(0,1);
        clone.printHexStrRowWise();
        Assertions.assertEquals("344523", clone.toHexStrRowWise());

        matrix.printHexStrRowWise();
        Assertions.assertEquals("233445", matrix.toHexStrRowWise());
    }

    @Test
    void printHexStrFormatted() {
        String hexStr = "23 34 45 10 01 55";
        int row = 3, col = 2;
        // Bytes fill the matrix row by row, giving rows 2334, 4510 and 0155.
        UByteMatrix matrix = UByteMatrix.constructFromHexStrRowWise(row, col, hexStr);
        matrix.printHexStrFormatted();
    }

    @Test
    void toHexStr() {
        String hexStr = "23 34 45 10 01 55";
        int row = 3, col =2;
        UByteMatrix matrix = UByteMatrix.constructFromHexStrRowWise(row, col, hexStr);
        log.info(matrix.toHexStrRowWise());
        log.info(matrix.toHexStrFormatted());
    }

    @Test
    void constructFromHexStr(){
        String hexStr = "23 34 45";
        int row =3, col =2;

        // Three bytes fill the cells row-wise and the three cells left over stay 00, giving
        // 233445000000.
        UByteMatrix matrix = UByteMatrix.constructFromHexStrRowWise(row, col, hexStr);
        matrix.printHexStrRowWise();
        Assertions.assertEquals("233445000000", matrix.toHexStrRowWise());
    }

    @Test
    void constructFromBinStr(){
        String hexStr = "11111111 111111";
        int row =1, col =2;

        // Space-separated groups are bytes, and the 6-bit group 111111 is padded on the right to
        // 11111100, giving fffc.
        UByteMatrix matrix = UByteMatrix.constructFromBinStrRowWise(row, col, hexStr);
        matrix.printHexStrRowWise();
        Assertions.assertEquals("fffc", matrix.toHexStrRowWise());
    }

    @Test
    void xorTransposeRotateAndLiveElements() {
        UByteMatrix m = UByteMatrix.constructFromHexStrRowWise(2, 2, "01 02 03 04");
        UByteMatrix c = UByteMatrix.constructFromHexStrColWise(2, 2, "01 02 03 04");
        Assertions.assertEquals("01030204", c.toHexStrRowWise());
        // Transposing rows 01 02 and 03 04 gives rows 01 03 and 02 04, the same grid that c gets
        // from column-wise filling.
        Assertions.assertEquals("01030204", m.transpose().toHexStrRowWise());
        // Cell by cell, 01^01=00, 02^03=01, 03^02=01 and 04^04=00.
        Assertions.assertEquals("00010100", m.xor(c).toHexStrRowWise());
        // A 2x2 matrix and a 1x2 matrix differ in size, and xorM answers that with null.
        Assertions.assertNull(m.xorM(UByteMatrix.constructFromHexStrRowWise(1, 2, "01 02")));
        // ubyteAt hands back a copy, so flipping it leaves m unchanged, as the next assertion
        // checks.
        m.ubyteAt(0, 0).notM();
        Assertions.assertEquals("01020304", m.toHexStrRowWise());
        // ubyteAtM hands back the live element, so 01 turns into fe inside m.
        m.ubyteAtM(0, 0).notM();
        // Row 1, 03 04, rotated right by one byte becomes 04 03.
        m.rotateRightRowAtM(1, 1);
        // Every byte is followed by a space, and every row ends with \r\n.
        Assertions.assertEquals("fe 02 \r\n04 03 \r\n", m.toHexStrFormatted());
        // Reading down the columns gives fe 04, then 02 03.
        Assertions.assertEquals("fe040203", m.toHexStrColWise());
        m.printHexStrFormatted("m");
    }
}
