/*
 * Wraps a size by size UByte matrix read row by row from hex, and maps a byte to the cell whose
 * row is its left nibble and column its right nibble.
 */
package edu.tallavex.yazdankhah.crypto.util.matrixdatatypes;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

public class LookupTable
{
	private UByteMatrix ubyteMatrix;
	
	private LookupTable(UByteMatrix ubyteMatrix)
	{
		this.ubyteMatrix = ubyteMatrix;
	}
	
	public static LookupTable constructFromHexStr(int size, String hexStr)
	{
		return new LookupTable(UByteMatrix.constructFromHexStrRowWise(size, size, hexStr));
	}
	
	public void printHexStrFormatted(String debugMsg)
	{
		ubyteMatrix.printHexStrFormatted(debugMsg);
	}
	
	public void printHexStrFormatted()
	{
		printHexStrFormatted("");
	}
	
	/**
	 * 0x3A reads row 3, column 10, so a size below 16 can fail; ubyteAt returns a clone, keeping
	 * the table unchanged.
	 */
	public UByte lookUp(UByte inUByte)
	{
		int row = inUByte.leftNibble().toInteger();
		int col = inUByte.rightNibble().toInteger();
		
		return ubyteMatrix.ubyteAt(row, col);
	}
}
