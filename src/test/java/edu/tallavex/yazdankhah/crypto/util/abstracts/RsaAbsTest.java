/*
 * Tests a tiny RSA cipher that a caller builds on RsaAbs and PublicKeyInt. generateKeys writes
 * both keys to files in a temporary folder. The encrypt and decrypt overloads that take no key
 * read those files back before doing modular exponentiation, so key generation must come first.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.RsaPrivateKey;
import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.RsaPublicKey;

import java.math.BigInteger;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RsaAbsTest {

    /**
     * The smallest RSA cipher a caller writes on RsaAbs and PublicKeyInt: p 5, q 11, e 3, one
     * number a block, keys kept in the default files.
     */
    static class ToyRsa extends RsaAbs implements PublicKeyInt {
        /**
         * Every key file is resolved inside this folder.
         */
        private final Path dir;

        ToyRsa(Path dir) {
            this.dir = dir;
        }

        @Override
        public void generateKeys(String privateKeyFileName, String publicKeyFileName) {
            // n = 5 · 11 = 55 and φ = 40. d = 27 because 3 · 27 = 81 = 2 · 40 + 1.
            new RsaPrivateKey(BigInteger.valueOf(55), BigInteger.valueOf(27)).save(dir.resolve(privateKeyFileName).toString());
            new RsaPublicKey("alice", BigInteger.valueOf(55), BigInteger.valueOf(3)).save(dir.resolve(publicKeyFileName).toString());
        }

        @Override
        public String encrypt(String plainText, RsaPublicKey publicKey) {
            // The text is parsed as a decimal number, so a message below 55 comes back unchanged
            // after decryption. For example, 2^3 mod 55 = 8.
            return new BigInteger(plainText).modPow(publicKey.getE(), publicKey.getN()).toString();
        }

        @Override
        public String decrypt(String cipherText, RsaPrivateKey privateKey) {
            // 8^27 mod 55 gives 2 back.
            return new BigInteger(cipherText).modPow(privateKey.getD(), privateKey.getN()).toString();
        }

        @Override
        public String encrypt(String plainText, String holderName) {
            RsaPublicKey publicKey = new RsaPublicKey(holderName, null, null);
            // The key is always read from the default file name, not from the name given to
            // generateKeys. So generateKeys must have been called with the default names, as the
            // test does.
            publicKey.restore(dir.resolve(PUBLIC_KEY_FILE_NAME).toString());
            return encrypt(plainText, publicKey);
        }

        @Override
        public String decrypt(String cipherText) {
            RsaPrivateKey privateKey = new RsaPrivateKey(null, null);
            privateKey.restore(dir.resolve(PRIVATE_KEY_FILE_NAME).toString());
            return decrypt(cipherText, privateKey);
        }

        @Override
        public void printKey() {
        }
    }

    @Test
    void callerCipherKeepsBothKeys(@TempDir Path dir) {
        ToyRsa rsa = new ToyRsa(dir);
        // Writes both key files, which the two calls below read.
        rsa.generateKeys(RsaAbs.PRIVATE_KEY_FILE_NAME, RsaAbs.PUBLIC_KEY_FILE_NAME);
        assertEquals("8", rsa.encrypt("2", "alice"));
        assertEquals("2", rsa.decrypt("8"));
    }
}
