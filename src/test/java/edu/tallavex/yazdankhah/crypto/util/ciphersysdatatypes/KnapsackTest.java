/*
 * Tests Knapsack on the super-increasing weights 2, 3, 7, 14, 30. It covers the check, the sums,
 * and turning them into a regular knapsack with multiplier 41 modulo 61. It also checks that both
 * knapsack keys survive being saved to a file and restored into empty objects.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;

import java.math.BigInteger;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KnapsackTest {

    private static BigInteger[] arr(long... values) {
        BigInteger[] result = new BigInteger[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = BigInteger.valueOf(values[i]);
        }
        return result;
    }

    @Test
    void superIncreasingAndRegularKnapsack() {
        // A seeded Random makes the generated weights repeatable.
        assertTrue(Knapsack.isSuperIncreasing(new Knapsack(8, new Random(1)).getW()));
        // 2 is not greater than the sum of the weights before it (2), so construction returns null
        // instead of a knapsack.
        assertNull(Knapsack.constructFromSuperIncreasingArr(arr(2, 2)));
        Knapsack sk = Knapsack.constructFromSuperIncreasingArr(arr(2, 3, 7, 14, 30));
        // 2 + 3 + 7 + 14 + 30 = 56.
        assertEquals(BigInteger.valueOf(56), sk.sum());
        // The bits 10101 select 2, 7 and 30, which sum to 39.
        assertEquals(BigInteger.valueOf(39), sk.sumSelective(ConversionUtil.binStrToBitArr("10101")));
        Knapsack regular = sk.toRegularKnapsack(BigInteger.valueOf(41), BigInteger.valueOf(61));
        // Each weight times 41 modulo 61: 2 · 41 = 82, which gives 21. 3 · 41 = 123, which gives
        // 1, and so on.
        assertArrayEquals(arr(21, 1, 43, 25, 10), regular.getW());
        // 1 is not greater than 21, so the result is no longer super-increasing.
        assertFalse(Knapsack.isSuperIncreasing(regular.getW()));
    }

    @Test
    void keysSaveAndRestore(@TempDir Path dir) {
        Knapsack sk = Knapsack.constructFromSuperIncreasingArr(arr(2, 3, 7, 14, 30));
        KnapsackPrivateKey privateKey = new KnapsackPrivateKey(BigInteger.valueOf(41), BigInteger.valueOf(61), sk);
        privateKey.save(dir.resolve("private").toString());
        // Starts with all fields null, and restore fills them. The equality below then shows that
        // every field came back.
        KnapsackPrivateKey restoredPrivate = new KnapsackPrivateKey(null, null, null);
        restoredPrivate.restore(dir.resolve("private").toString());
        assertEquals(privateKey, restoredPrivate);
        KnapsackPublicKey publicKey = new KnapsackPublicKey("alice", sk.toRegularKnapsack(BigInteger.valueOf(41), BigInteger.valueOf(61)));
        publicKey.save(dir.resolve("public").toString());
        KnapsackPublicKey restoredPublic = new KnapsackPublicKey(null, null);
        restoredPublic.restore(dir.resolve("public").toString());
        assertEquals(publicKey, restoredPublic);
    }
}
