/*
 * Abstract base for a string cipher: subclasses implement encrypt and decrypt and share the key
 * size, round count and delta word fixed here.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

public abstract class TeaAbs implements Const {
	protected static final int KEY_SIZE_BITS = 128;

	protected static final int ROUNDS = 32;

	private static final String DELTA_HEX_STR = "9e3779b9";

	protected static final Word DELTA_WORD = Word.constructFromHexStr(DELTA_HEX_STR);

	public abstract String encrypt(String plainText);

	public abstract String decrypt(String cipherText);
}
