/*
 * Represents an unsigned eight-bit value as an array of Bit objects. bitArr[0] is the most
 * significant bit, because toBinStr joins the bits in array order and toInteger reads that string
 * as base 2. Most operations come in pairs: the method ending in M changes this object and returns
 * it, while its plain-named twin clones first and applies the M version to the copy. Rotation,
 * permutation and arithmetic work through binary strings, which are rebuilt and converted back
 * into a fresh Bit array. Multiplication in GF(2^8) reduces overflow with the constant 0x1b.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.DataTypeAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.matrixdatatypes.LookupTable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UByte extends DataTypeAbs
{
	private static final Logger log = LoggerFactory
			.getLogger(UByte.class);

	private Bit[] bitArr = new Bit[8];

	public static UByte ONE()
	{
		return constructFromInteger(1);
	}

	public static UByte ZERO()
	{
		return constructFromInteger(0);
	}
	
	/**
	 * Keeps the given array without copying it; every caller passes a freshly built eight-element
	 * array.
	 */
	private UByte(Bit[] bitArr)
	{
		this.bitArr = bitArr;
	}

	public UByte lookUp(LookupTable lookupTable)
	{
		return lookupTable.lookUp(this);
	}

	/**
	 * Output bit i becomes input bit indices[i], so indices needs at least eight entries, each
	 * from 0 to 7. For example, {7,6,5,4,3,2,1,0} reverses the bit order, and a repeated index
	 * copies that bit into two places.
	 */
	public UByte permutateM(int[] indices)
	{
		String binStr = this.toBinStr();

		StringBuilder sb = new StringBuilder(binStr.length());
		for (int i = 0; i < binStr.length(); i++)
		{
			sb.append(binStr.charAt(indices[i]));
		}

		bitArr = ConversionUtil.binStrToBitArr(sb.toString());
		return this;
	}

	public UByte permutate(int[] indices)
	{
		return this.clone().permutateM(indices);
	}

	/**
	 * After separators are stripped, the string is fitted to eight characters at its right end, so
	 * its first character becomes the most significant bit.
	 */
	public static UByte constructFromBinStr(String binStr)
	{
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);

		binStr = StringUtil.rightTruncRightPadWithZeros(binStr, 8);

		Bit[] bitArr = new Bit[8];
		int index = 0;
		for (char c : binStr.toCharArray())
		{
			bitArr[index++] = Bit.constructFromChar(c);
		}

		return new UByte(bitArr);
	}

	/**
	 * Only the low eight bits of the char code survive the left truncation, so characters above
	 * 255 lose their high bits.
	 */
	public static UByte constructFromChar(final char c)
	{
		return constructFromBinStr(StringUtil
				.leftTruncLeftPadWithZeros(Integer.toBinaryString(c), 8));
	}

	/**
	 * Keeps the low eight bits. For example, 300 (100101100) becomes 00101100, which is 44, and -1
	 * becomes 11111111.
	 */
	public static UByte constructFromInteger(final int c)
	{
		return constructFromBinStr(StringUtil
				.leftTruncLeftPadWithZeros(Integer.toBinaryString(c), 8));
	}

	public static UByte constructFromLong(final long l)
	{
		return constructFromBinStr(StringUtil
				.leftTruncLeftPadWithZeros(Long.toBinaryString(l), 8));
	}

	public static UByte constructFromHexStr(String hexStr)
	{
		return constructFromBinStr(ConversionUtil.hexStrToBinStr(hexStr));
	}

	/**
	 * Negative counts hand off to the opposite rotation. A count of exactly 8 gives substring(0)
	 * plus an empty string, which leaves the value unchanged. Example: 10000001 rotated right once
	 * is "1" + "1000000" = 11000000.
	 */
	public UByte rotateRightM(int times)
	{
		if (times == 0)
		{
			log.debug("times == 0, rotateRightNTimesM returns this object without any changes.");
			return this;
		}
		if (times < 0)
		{
			log.debug("times < 0, therefore, rotateRightNTimesM rotates left |n| times.");
			return rotateLeftM(-times);
		}
		if (times > 8)
		{
			times %= 8;
		}

		String binStr = this.toBinStr();

		binStr = new StringBuilder(binStr.substring(8 - times))
				.append(binStr.substring(0, 8 - times)).toString();

		this.bitArr = ConversionUtil.binStrToBitArr(binStr);

		return this;
	}

	/**
	 * Example: 10000001 rotated left once is "0000001" + "1" = 00000011.
	 */
	public UByte rotateLeftM(int times)
	{
		if (times == 0)
		{
			log.debug("times == 0, rotateLeftNTimesM returns this object without any changes.");
			return this;
		}
		if (times < 0)
		{
			log.debug("times < 0, therefore, rotateLeftNTimes rotates right |n| times.");
			return rotateRightM(-times);
		}
		if (times > 8)
		{
			times %= 8;
		}
		String binStr = this.toBinStr();
		binStr = new StringBuilder(binStr.substring(times)).append(
				binStr.substring(0, times)).toString();

		this.bitArr = ConversionUtil.binStrToBitArr(binStr);

		return this;
	}

	public UByte rotateRight(int times)
	{
		return this.clone().rotateRightM(times);
	}

	public UByte rotateLeft(int times)
	{
		return this.clone().rotateLeftM(times);
	}

	@Override
	public String toBinStr()
	{
		StringBuilder sb = new StringBuilder(8);

		for (Bit b : bitArr)
		{
			sb.append(b.toBinStr());
		}

		return sb.toString();
	}

	public int toInteger()
	{
		return Integer.parseInt(toBinStr(), 2);
	}
	
	/**
	 * Negating as an int and keeping the low eight bits gives (256 - v) mod 256. For example, 1
	 * becomes 11111111 (255), and 0 stays 0.
	 */
	public UByte twosComplementM()
	{
		String binStr = Integer.toBinaryString(-toInteger());
		binStr = StringUtil.leftTruncLeftPadWithZeros(binStr, 8);
		
		bitArr = ConversionUtil.binStrToBitArr(binStr);
		return this;
	}
	
	public UByte twosComplement()
	{
		return this.clone().twosComplementM();
	}

	public long toLong()
	{
		return toInteger();
	}

	public char toChar()
	{
		return (char) toInteger();
	}

	/**
	 * Returns the live Bit, so changing it changes this byte; bitAt returns a copy instead.
	 */
	public Bit bitAtM(int index)
	{
		return bitArr[index];
	}

	public Bit bitAt(int index)
	{
		return bitArr[index].clone();
	}

	@Override
	public UByte clone()
	{
		Bit[] cloned = new Bit[8];
		int index = 0;
		for (Bit b : bitArr)
		{
			cloned[index++] = b.clone();
		}

		return new UByte(cloned);
	}

	/**
	 * Reads copies of in's bits through bitAt, so in is left unchanged even when it is this same
	 * object.
	 */
	public UByte xorM(UByte in)
	{
		int index = 0;
		for (Bit b : bitArr)
		{
			b.xorM(in.bitAt(index++));
		}

		return this;
	}

	public UByte xor(UByte in)
	{
		UByte cloned = this.clone();

		return cloned.xorM(in);
	}

	public UByte not()
	{
		return this.clone().notM();
	}

	public UByte notM()
	{
		for (Bit b : bitArr)
		{
			b.notM();
		}
		return this;
	}

	public UByte andM(UByte in)
	{
		int index = 0;
		for (Bit b : bitArr)
		{
			b.andM(in.bitAt(index++));
		}

		return this;
	}

	public UByte and(UByte in)
	{
		UByte cloned = this.clone();

		return cloned.andM(in);
	}

	public UByte orM(UByte in)
	{
		int index = 0;
		for (Bit b : bitArr)
		{
			b.orM(in.bitAt(index++));
		}

		return this;
	}

	public UByte or(UByte in)
	{
		UByte cloned = this.clone();

		return cloned.orM(in);
	}

	/**
	 * Exposes the internal array itself; writes to it alter this byte.
	 */
	@Override
	public Bit[] toBitArrM()
	{
		return this.bitArr;
	}

	@Override
	public Bit[] toBitArr()
	{
		return this.clone().bitArr;
	}

	/**
	 * Takes the second character of the hex string, which holds the low four bits.
	 */
	public Nibble rightNibble()
	{
		return Nibble.constructFromHexStr(this.toHexStr().substring(1, 2));
	}

	public Nibble leftNibble()
	{
		return Nibble.constructFromHexStr(this.toHexStr().substring(0, 1));
	}
	
	/**
	 * Adds the two's complement. Example: 5 - 7 becomes 5 + 249 = 254, which is -2 mod 256.
	 */
	public UByte subtractMod256M(UByte inByte)
	{
		return this.addMod256M(inByte.twosComplement());
		
	}

	public UByte subtractMod256(UByte inByte)
	{
		return this.clone().subtractMod256M(inByte);
	}

	/**
	 * The int sum can reach 510, and only its low eight bits are kept. Example: 200 + 100 = 300
	 * gives 44.
	 */
	public UByte addMod256M(UByte inByte)
	{
		String binStr = Integer.toBinaryString(
				this.toInteger() + inByte.toInteger());
		binStr = StringUtil.leftTruncLeftPadWithZeros(binStr, 8);

		this.bitArr = ConversionUtil.binStrToBitArr(binStr);
		return this;
	}

	public UByte addMod256(UByte uInByte)
	{
		return this.clone().addMod256M(uInByte);
	}
	
	public UByte addGF2To8(UByte inByte)
	{
		return this.clone().addGF2To8M(inByte);
	}
	
	/**
	 * Addition in GF(2^8) is bitwise XOR.
	 */
	public UByte addGF2To8M(UByte inByte)
	{
		return this.xorM(inByte);
	}
	
	public UByte multiplyGF2To8(UByte inByte)
	{
		return this.clone().multiplyGF2To8M(inByte);
	}
	
	/**
	 * Array entry k holds inByte times x^k. Bit i of this has weight x^(7-i), so each set bit XORs
	 * in the matching product. Example: 0x02 times 0x87 has only bit 6 set, so the result is entry
	 * 1, which is 0x15.
	 */
	public UByte multiplyGF2To8M(UByte inByte)
	{
		UByte uRes = UByte.constructFromInteger(0);
		UByte[] x2nXfxArr = makeAllMultiplications(inByte);

		Bit[] uArr = this.toBitArr();
		for(int i=7; i >= 0; i--)
		{
			if(uArr[i].isOne())
			{
				uRes.xorM(x2nXfxArr[7 - i]);
			}
		}
		
		bitArr = uRes.toBitArr();
		return this;
	}

	/**
	 * Each entry is the previous one multiplied by x, so entry k is u·x^k.
	 */
	private static UByte[] makeAllMultiplications(UByte u)
	{
		UByte[] arr = new UByte[8];
		arr[0] = u.clone();
		for (int i = 1; i < 8; i++)
		{
			arr[i] = xXfx(arr[i - 1]);
		}
		return arr;
	}

	private static final UByte ONE_B = UByte.constructFromHexStr("1b");

	/**
	 * Multiplies by x: the shift's ninth bit is dropped by constructFromInteger. If u was at least
	 * 128, that dropped x^8 term is folded back by XOR with 0x1b. Example: 0x87 shifts to 0x0e,
	 * and 0x0e XOR 0x1b = 0x15.
	 */
	private static UByte xXfx(UByte u)
	{
		UByte tempB = UByte.constructFromInteger(u.toInteger() << 1);
		if (u.toInteger() < 128)
		{
			return tempB;
		}
		return tempB.xorM(ONE_B);
	}

	@Override
	public String toString()
	{
		return toHexStr();
	}
}
