/*
 * Serializable holder of m, p and a knapsack. save writes it to a file, and restore reads an
 * object back, casts it, and copies its three fields into this instance.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.FileUtil;

import java.io.Serializable;
import java.math.BigInteger;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class KnapsackPrivateKey implements Serializable {
	private static final long serialVersionUID = -7039987426308509488L;

	private BigInteger m;

	private BigInteger p;

	private Knapsack w;

	public void save(String fqn) {
		FileUtil.saveObj(this, fqn);
	}

	public void restore(String fqn) {
		KnapsackPrivateKey tempPrivateKey = (KnapsackPrivateKey) FileUtil.restoreObj(fqn);
		this.m = tempPrivateKey.m;
		this.p = tempPrivateKey.p;
		this.w = tempPrivateKey.w;
	}
}
