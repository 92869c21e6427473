/*
 * Serializable holder of N and d. save writes it to a file, and restore casts the object read back
 * and copies both fields into this instance.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.FileUtil;

import java.io.Serializable;
import java.math.BigInteger;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class RsaPrivateKey implements Serializable {
	private static final long serialVersionUID = -7039987426308509488L;

	private BigInteger N;

	private BigInteger d;

	public void save(String fqn) {
		FileUtil.saveObj(this, fqn);
	}

	public void restore(String fqn) {
		RsaPrivateKey tempPrivateKey = (RsaPrivateKey) FileUtil.restoreObj(fqn);
		this.N = tempPrivateKey.N;
		this.d = tempPrivateKey.d;
	}
}
