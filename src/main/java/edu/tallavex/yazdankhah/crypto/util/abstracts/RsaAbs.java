/*
 * Base for RSA implementations. It declares block and key sizes and default file names for
 * generateKeys, whose encrypt and decrypt take the public and private key objects.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.RsaPrivateKey;
import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.RsaPublicKey;

public abstract class RsaAbs
  implements Const
{
  protected static final int KEY_SIZE_BITS = 64;
  protected static final int PLAIN_BLOCK_SIZE_BITS = 64;
  /**
   * Twice the plain block size, because a modulus made from 64-bit P and Q can reach 128 bits.
   */
  protected static final int CIPHER_BLOCK_SIZE_BITS = 128;
  protected static final int E_SIZE_BITS = 32;
  protected static final int P_SIZE_BITS = 64;
  protected static final int Q_SIZE_BITS = 64;
  protected static final String PRIVATE_KEY_FILE_NAME = "rsaPrivateKey.txt";
  protected static final String PUBLIC_KEY_FILE_NAME = "rsaPublicKey.txt";
  
  public abstract String encrypt(String plainText, RsaPublicKey publicKey);
  
  public abstract String decrypt(String cipherText, RsaPrivateKey privateKey);
  
  public abstract void generateKeys(String privateKeyFileName, String publicKeyFileName);
}
