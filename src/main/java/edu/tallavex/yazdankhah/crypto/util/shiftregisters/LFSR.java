/*
 * Models a linear feedback shift register over a BSR. The taps list the bit positions that are
 * XORed together to form the feedback. Each stepM reads the rightmost bit as output, then shifts
 * right so the feedback enters at the left. step does the same on a clone and leaves this register
 * unchanged.
 */
package edu.tallavex.yazdankhah.crypto.util.shiftregisters;

import edu.tallavex.yazdankhah.crypto.util.abstracts.DataTypeAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.PrintUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

public final class LFSR extends DataTypeAbs {
	private BSR		bsr;
	private int[]	taps;

	private LFSR(final BSR bsr, final int[] taps) {
		this.bsr = bsr;
		this.taps = taps;
	}

	/**
	 * Feedback is computed before the shift because shifting changes the tapped bits: 1011 with
	 * taps {0, 3} gives feedback 1 XOR 1 = 0, output 1, and new state 0101.
	 */
	public Bit stepM() {
		final Bit b = xorTaps();
		final Bit output = bsr.bitAtM(bsr.getSize() - 1);
		bsr.shiftRightM(b);
		return output;
	}

	public Bit step() {
		return clone().stepM();
	}

	private Bit xorTaps() {
		// bitAt returns a copy, so XORing into b leaves the register's bits untouched; taps must
		// have at least one entry.
		final Bit b = bitAt(taps[0]);
		for (int i = 1; i < taps.length; i++) {
			b.xorM(bitAt(taps[i]));
		}
		return b;
	}

	public Bit getOutputM() {
		// Returns the register's own last bit; getOutput returns a copy.
		return bitAtM(bsr.getSize() - 1);
	}

	public Bit getOutput() {
		return getOutputM().clone();
	}

	public UByte byteAt(final int beginIndex) {
		return bsr.byteAt(beginIndex);
	}

	public Bit bitAtM(final int index) {
		return bsr.bitAtM(index);
	}

	public Bit bitAt(final int index) {
		return bsr.bitAt(index);
	}

	public void setTaps(final int[] taps) {
		this.taps = taps;
	}

	public static LFSR constructFromBinStr(final String valBinStr, final int[] taps) {
		return new LFSR(BSR.constructFromBinStr(valBinStr), taps);
	}

	public static LFSR constructFromHexStr(final String valHexStr, final int[] taps) {
		return new LFSR(BSR.constructFromHexStr(valHexStr), taps);
	}

	public void printTaps(final String msg) {
		PrintUtil.printIntArr(taps, msg);
	}

	@Override
	public LFSR clone() {
		return new LFSR(bsr.clone(), taps.clone());
	}

	@Override
	public String toBinStr() {
		return bsr.toBinStr();
	}

	public long toLong() {
		return bsr.toLong();
	}

	@Override
	public Bit[] toBitArr() {
		return clone().toBitArrM();
	}

	@Override
	public Bit[] toBitArrM() {
		return bsr.toBitArrM();
	}
}
