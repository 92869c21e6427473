/*
 * Serializable holder of a holder name, N and e. save writes it to a file, and restore casts the
 * object read back and copies all three fields into this instance.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.FileUtil;

import java.io.Serializable;
import java.math.BigInteger;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class RsaPublicKey implements Serializable {
	private static final long serialVersionUID = -4194398601805539439L;

	private String holderName;

	private BigInteger N;

	private BigInteger e;

	public void save(String fqn) {
		FileUtil.saveObj(this, fqn);
	}

	public void restore(String fqn) {
		RsaPublicKey tempPublicKey = (RsaPublicKey) FileUtil.restoreObj(fqn);
		this.holderName = tempPublicKey.holderName;
		this.N = tempPublicKey.N;
		this.e = tempPublicKey.e;
	}
}
