/*
 * Serializable holder of a holder name and a knapsack. save writes it to a file, and restore
 * copies both fields from the object read back.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.FileUtil;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class KnapsackPublicKey implements Serializable {
	private static final long serialVersionUID = -4194398601805539439L;

	private String holderName;

	private Knapsack wp;

	public void save(String fqn) {
		FileUtil.saveObj(this, fqn);
	}

	public void restore(String fqn) {
		KnapsackPublicKey tempPublicKey = (KnapsackPublicKey) FileUtil.restoreObj(fqn);
		this.holderName = tempPublicKey.holderName;
		this.wp = tempPublicKey.wp;
	}
}
