/*
 * Lombok data holder for a row and column count and their permutation arrays.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public final class DoubleTransKey {
	private int row;

	private int col;

	private int[] rowPermutation;

	private int[] colPermutation;
}
