/*
 * Declares the contract for a knapsack public-key scheme. Encryption takes a public key,
 * decryption takes a private key, key generation takes two file names, and a helper turns a
 * super-increasing knapsack and a BigInteger element into a Bit array. The shared sizes tie the
 * knapsack length to the 32-bit plaintext block, with default key file names for callers.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.Knapsack;
import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.KnapsackPrivateKey;
import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.KnapsackPublicKey;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class KnapsackAbs implements Const {
    private static final Logger log = LoggerFactory.getLogger(KnapsackAbs.class);

    /**
     * Integer.BYTES × Byte.SIZE = 4 × 8 = 32 bits.
     */
    protected static final int PLAIN_BLOCK_SIZE_BITS = Integer.BYTES * Byte.SIZE;      // 32 bits
    protected static final int CIPHER_BLOCK_SIZE_BITS = 68;
    /**
     * One knapsack element per plaintext bit, so this tracks PLAIN_BLOCK_SIZE_BITS.
     */
    protected static final int KNAPSACK_SIZE = PLAIN_BLOCK_SIZE_BITS;
    protected static final int KEY_SIZE_BITS = 64;
    protected static final String PRIVATE_KEY_FILE_NAME = "knapsackPrivateKey.txt";
    protected static final String PUBLIC_KEY_FILE_NAME = "knapsackPublicKey.txt";

    public abstract String encrypt(String plainText, KnapsackPublicKey publicKey);

    public abstract String decrypt(String cipherText, KnapsackPrivateKey privateKey);

    public abstract void generateKeys(String privateKeyFileName, String publicKeyFileName);

    // helper methods
    public abstract Bit[] solveSuperIncreasingKnapsack(Knapsack superIncreasingKnapsack, BigInteger element);

}
