/*
 * Supplies FEAL sizes and a byte-mixing helper for subclasses. S adds two unsigned bytes and a 0
 * or 1, reduces the sum mod 256, and passes the resulting byte to rotateLeftM(2); S0 and S1 fix
 * that addend at 0 and 1.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

public abstract class FealAbs implements Const {

    protected static final int SUBKEYS_ARRAY_SIZE = 16;
    protected static final int ROUND = 8;
    protected static final int KEY_SIZE_BITS = 128;
    protected static final int BLOCK_SIZE_WORDS = 4;

    private static UByte S(UByte n1, UByte n2, int xvy) {
        // Example: 200 + 100 + 1 = 301, and 301 % 256 = 45. The sum is at most 255 + 255 + 1 =
        // 511, so the remainder always fits one byte.
        long result = (n1.toLong() + n2.toLong() + xvy) % 256;
        UByte uByteResult = UByte.constructFromLong(result);
        return uByteResult.rotateLeftM(2);
    }

    protected static UByte S0(UByte n1, UByte n2) {
        return S(n1, n2, 0);
    }

    protected static UByte S1(UByte n1, UByte n2) {
        return S(n1, n2, 1);
    }

    public abstract String encrypt(String plainText);

    public abstract String decrypt(String cipherText);

    public abstract void printSubKeysArray(String key);

}
