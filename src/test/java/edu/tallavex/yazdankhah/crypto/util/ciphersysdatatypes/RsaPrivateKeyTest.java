/*
 * Checks that an RSA private key and an RSA public key each come back equal after being saved to a
 * file and restored into an object built with null fields.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RsaPrivateKeyTest {

    @Test
    void keysSaveAndRestore(@TempDir Path dir) {
        RsaPrivateKey privateKey = new RsaPrivateKey(BigInteger.valueOf(55), BigInteger.valueOf(27));
        privateKey.save(dir.resolve("private").toString());
        // The nulls are placeholders that restore replaces. The assertEquals below proves that n
        // and d were read back.
        RsaPrivateKey restoredPrivate = new RsaPrivateKey(null, null);
        restoredPrivate.restore(dir.resolve("private").toString());
        assertEquals(privateKey, restoredPrivate);
        RsaPublicKey publicKey = new RsaPublicKey("alice", BigInteger.valueOf(55), BigInteger.valueOf(3));
        publicKey.save(dir.resolve("public").toString());
        // The holder name is also null here, so equality shows that the name is stored in the file
        // as well.
        RsaPublicKey restoredPublic = new RsaPublicKey(null, null, null);
        restoredPublic.restore(dir.resolve("public").toString());
        assertEquals(publicKey, restoredPublic);
    }
}
