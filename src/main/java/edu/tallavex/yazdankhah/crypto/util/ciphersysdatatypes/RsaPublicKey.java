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
		RsaPublicKey tempPrivateKey = (RsaPublicKey) FileUtil.restoreObj(fqn);
		this.holderName = tempPrivateKey.holderName;
		this.N = tempPrivateKey.N;
		this.e = tempPrivateKey.e;
	}
}
