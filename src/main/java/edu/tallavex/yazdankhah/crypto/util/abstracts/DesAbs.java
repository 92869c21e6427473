/*
 * Collects the fixed tables of the DES block cipher that concrete subclasses share, plus three
 * abstract methods they must supply. The key tables drop the parity bits of a 64-bit key and split
 * the rest into two 28-bit halves, give each round's left-rotation count, and select the 48 subkey
 * bits. The block tables cover the initial and final permutations, the 32-to-48 expansion, the
 * round permutation and eight substitution boxes. Every table is filled by static blocks or field
 * initializers at class load, and all bit indexes are 0-based.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.SBox;

/**
 * Tables are static final array references shared by every subclass, but their contents can still
 * be written, so a subclass that edits an entry changes it for all instances.
 */
public abstract class DesAbs implements Const {
    /**
     * Includes the 8 parity positions (7, 15, ..., 63) that KPrePB leaves out, so 64 − 8 = 56 bits
     * enter the key schedule.
     */
    protected static final int KEY_SIZE_BITS = 64;
    /**
     * Matches the 16 entries of KRRT, whose rotation counts sum to 1+1+2×6+1+2×6+1 = 28, the width
     * of one key half, so after the last round each half is back at its starting position.
     */
    protected static final int ROUNDS = 16;
    /**
     * One subkey per round, so this must stay equal to ROUNDS.
     */
    protected static final int SUBKEYS_ARRAY_SIZE = 16;
    /**
     * Eight boxes of 6 input bits each cover the 48 bits produced by EXPANSION_BITS and selected
     * by KPostPB.
     */
    protected static final int SBOXES_NUM = 8;
    /**
     * 4 rows × 16 columns = 64 cells, one for each value of a 6-bit box input; both sizes are
     * passed to every SBox.constructFromHexStr call below.
     */
    private static final int SBOX_ROW_SIZE = 4;
    private static final int SBOX_COL_SIZE = 16;

    // Key Round Rotate Table (KRRT)
    //  stores the number of left rotation for each round
    protected static final int[] KRRT = {1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1};

    // Key Pre-Permutation Box
    protected static final int[] KPrePB = new int[56];
    static {
        // The values in the array are bit indexes (starting from 0) inside the 64-bit key; the last bit of
        // each byte is a parity bit and is not selected.

        // the first 28 entries build the left half of the 56-bit key
        KPrePB[0]=56;KPrePB[1]=48;KPrePB[2]=40;KPrePB[3]=32;KPrePB[4]=24;KPrePB[5]=16; KPrePB[6]=8 ;KPrePB[7]= 0;
        // Each row of eight takes the same bit of every byte, from the last byte to the first:
        // entry 8 is 57, bit 1 of byte 7, and entry 15 is 1, bit 1 of byte 0.
        KPrePB[8]=57;KPrePB[9]=49;KPrePB[10]=41;KPrePB[11]=33;KPrePB[12]=25;KPrePB[13]=17;KPrePB[14]=9;KPrePB[15]=1;
        KPrePB[16]=58;KPrePB[17]=50;KPrePB[18]=42;KPrePB[19]=34;KPrePB[20]=26;KPrePB[21]=18;KPrePB[22]=10;KPrePB[23]=2;
        // The left half ends with bit 3 of bytes 7 to 4 only; bit 3 of bytes 3 to 0 closes the
        // right half, so each half holds exactly 28 entries.
        KPrePB[24]=59;KPrePB[25]=51;KPrePB[26]=43;KPrePB[27]=35;

        // the last 28 entries build the right half of the 56-bit key
        KPrePB[28]=62;KPrePB[29]=54;KPrePB[30]=46;KPrePB[31]=38;KPrePB[32]=30;KPrePB[33]=22;KPrePB[34]=14;KPrePB[35]=6;
        // The right half walks bits 6, 5 and 4 of bytes 7 down to 0, one row per bit.
        KPrePB[36]=61;KPrePB[37]=53;KPrePB[38]=45;KPrePB[39]=37;KPrePB[40]=29;KPrePB[41]=21;KPrePB[42]=13;KPrePB[43]=5;
        KPrePB[44]=60;KPrePB[45]=52;KPrePB[46]=44;KPrePB[47]=36;KPrePB[48]=28;KPrePB[49]=20;KPrePB[50]=12;KPrePB[51]=4;
        // Across all 56 entries, each index from 0 to 62 whose remainder mod 8 is not 7 appears
        // exactly once; a repeat would leave some key bit unused.
        KPrePB[52]=27;KPrePB[53]=19;KPrePB[54]=11;KPrePB[55]=3;
    }
    
    // Key Post-Permutation Box
    protected static final int[] KPostPB = new int[48];
    static {
        // The values in the array are bit indexes (starting from 0) inside the 56-bit key
        // For each round of key generation, this table selects the 48 bits of the round subkey
        KPostPB[0]=13;  KPostPB[1]=16; KPostPB[2]=10; KPostPB[3]=23; KPostPB[4]=0;  KPostPB[5]=4;
        // The first 24 entries are all below 28, so they draw only on the left half of the rotated
        // 56-bit key; positions 8, 17, 21 and 24 of that half are never selected.
        KPostPB[6]=2;   KPostPB[7]=27; KPostPB[8]=14; KPostPB[9]=5;  KPostPB[10]=20;KPostPB[11]=9;
        KPostPB[12]=22; KPostPB[13]=18;KPostPB[14]=11;KPostPB[15]=3; KPostPB[16]=25;KPostPB[17]=7;
        KPostPB[18]=15; KPostPB[19]=6; KPostPB[20]=26;KPostPB[21]=19;KPostPB[22]=12;KPostPB[23]=1;
        // The last 24 entries lie in 28 to 55, the right half; positions 34, 37, 42 and 53 are
        // left out, so 56 − 8 = 48 bits reach the subkey.
        KPostPB[24]=40; KPostPB[25]=51;KPostPB[26]=30;KPostPB[27]=36;KPostPB[28]=46;KPostPB[29]=54;
        KPostPB[30]=29; KPostPB[31]=39;KPostPB[32]=50;KPostPB[33]=44;KPostPB[34]=32;KPostPB[35]=47;
        KPostPB[36]=43; KPostPB[37]=48;KPostPB[38]=38;KPostPB[39]=55;KPostPB[40]=33;KPostPB[41]=52;
        KPostPB[42]=45; KPostPB[43]=41;KPostPB[44]=49;KPostPB[45]=35;KPostPB[46]=28;KPostPB[47]=31;
    }
    
    // Initial Permutation Box
    protected static final int[] INITIAL_PERMUTATION_BITS = new int[64];
    static {
        // The values in the array represent the bit no. (from left to right) inside the 64-bit plaintext

        INITIAL_PERMUTATION_BITS[0]=57; INITIAL_PERMUTATION_BITS[1]=49; INITIAL_PERMUTATION_BITS[2]=41; INITIAL_PERMUTATION_BITS[3]=33;
        // Output position i takes input bit INITIAL_PERMUTATION_BITS[i]. Both 0 and 63 appear, so
        // the bit numbers above are 0-based, and output bit 0 comes from input bit 57.
        INITIAL_PERMUTATION_BITS[4]=25; INITIAL_PERMUTATION_BITS[5]=17; INITIAL_PERMUTATION_BITS[6]=9;  INITIAL_PERMUTATION_BITS[7]=1;
        INITIAL_PERMUTATION_BITS[8]=59; INITIAL_PERMUTATION_BITS[9]=51; INITIAL_PERMUTATION_BITS[10]=43;INITIAL_PERMUTATION_BITS[11]=35;
        INITIAL_PERMUTATION_BITS[12]=27;INITIAL_PERMUTATION_BITS[13]=19;INITIAL_PERMUTATION_BITS[14]=11;INITIAL_PERMUTATION_BITS[15]=3;
        INITIAL_PERMUTATION_BITS[16]=61;INITIAL_PERMUTATION_BITS[17]=53;INITIAL_PERMUTATION_BITS[18]=45;INITIAL_PERMUTATION_BITS[19]=37;
        INITIAL_PERMUTATION_BITS[20]=29;INITIAL_PERMUTATION_BITS[21]=21;INITIAL_PERMUTATION_BITS[22]=13;INITIAL_PERMUTATION_BITS[23]=5;
        INITIAL_PERMUTATION_BITS[24]=63;INITIAL_PERMUTATION_BITS[25]=55;INITIAL_PERMUTATION_BITS[26]=47;INITIAL_PERMUTATION_BITS[27]=39;
        INITIAL_PERMUTATION_BITS[28]=31;INITIAL_PERMUTATION_BITS[29]=23;INITIAL_PERMUTATION_BITS[30]=15;INITIAL_PERMUTATION_BITS[31]=7;
        // The first 32 outputs use only odd input positions and the last 32 only even ones, so the
        // left half after this step is built from the odd-indexed bits.
        INITIAL_PERMUTATION_BITS[32]=56;INITIAL_PERMUTATION_BITS[33]=48;INITIAL_PERMUTATION_BITS[34]=40;INITIAL_PERMUTATION_BITS[35]=32;
        INITIAL_PERMUTATION_BITS[36]=24;INITIAL_PERMUTATION_BITS[37]=16;INITIAL_PERMUTATION_BITS[38]=8; INITIAL_PERMUTATION_BITS[39]=0;
        INITIAL_PERMUTATION_BITS[40]=58;INITIAL_PERMUTATION_BITS[41]=50;INITIAL_PERMUTATION_BITS[42]=42;INITIAL_PERMUTATION_BITS[43]=34;
        INITIAL_PERMUTATION_BITS[44]=26;INITIAL_PERMUTATION_BITS[45]=18;INITIAL_PERMUTATION_BITS[46]=10;INITIAL_PERMUTATION_BITS[47]=2;
        INITIAL_PERMUTATION_BITS[48]=60;INITIAL_PERMUTATION_BITS[49]=52;INITIAL_PERMUTATION_BITS[50]=44;INITIAL_PERMUTATION_BITS[51]=36;
        INITIAL_PERMUTATION_BITS[52]=28;INITIAL_PERMUTATION_BITS[53]=20;INITIAL_PERMUTATION_BITS[54]=12;INITIAL_PERMUTATION_BITS[55]=4;
        INITIAL_PERMUTATION_BITS[56]=62;INITIAL_PERMUTATION_BITS[57]=54;INITIAL_PERMUTATION_BITS[58]=46;INITIAL_PERMUTATION_BITS[59]=38;
        // Each index 0 to 63 occurs exactly once, which is what lets FINAL_PERMUTATION_BITS invert
        // this table.
        INITIAL_PERMUTATION_BITS[60]=30;INITIAL_PERMUTATION_BITS[61]=22;INITIAL_PERMUTATION_BITS[62]=14;INITIAL_PERMUTATION_BITS[63]=6;
    }

    // Final Permutation Box
    protected static final int[] FINAL_PERMUTATION_BITS = new int[64];
    static {
        // The values in the array represent the bit no. (from left to right) inside the output of the 16th round

        FINAL_PERMUTATION_BITS[0]=39; FINAL_PERMUTATION_BITS[1]=7;  FINAL_PERMUTATION_BITS[2]=47; FINAL_PERMUTATION_BITS[3]=15;
        // This table is the inverse of INITIAL_PERMUTATION_BITS. Entry 0 is 39 and
        // INITIAL_PERMUTATION_BITS[39] is 0, and entry 63 is 24 while INITIAL_PERMUTATION_BITS[24]
        // is 63, so each bit returns to where it started.
        FINAL_PERMUTATION_BITS[4]=55; FINAL_PERMUTATION_BITS[5]=23; FINAL_PERMUTATION_BITS[6]=63; FINAL_PERMUTATION_BITS[7]=31;
        FINAL_PERMUTATION_BITS[8]=38; FINAL_PERMUTATION_BITS[9]=6;  FINAL_PERMUTATION_BITS[10]=46;FINAL_PERMUTATION_BITS[11]=14;
        FINAL_PERMUTATION_BITS[12]=54;FINAL_PERMUTATION_BITS[13]=22;FINAL_PERMUTATION_BITS[14]=62;FINAL_PERMUTATION_BITS[15]=30;
        FINAL_PERMUTATION_BITS[16]=37;FINAL_PERMUTATION_BITS[17]=5; FINAL_PERMUTATION_BITS[18]=45;FINAL_PERMUTATION_BITS[19]=13;
        FINAL_PERMUTATION_BITS[20]=53;FINAL_PERMUTATION_BITS[21]=21;FINAL_PERMUTATION_BITS[22]=61;FINAL_PERMUTATION_BITS[23]=29;
        FINAL_PERMUTATION_BITS[24]=36;FINAL_PERMUTATION_BITS[25]=4;  FINAL_PERMUTATION_BITS[26]=44;FINAL_PERMUTATION_BITS[27]=12;
        FINAL_PERMUTATION_BITS[28]=52;FINAL_PERMUTATION_BITS[29]=20;FINAL_PERMUTATION_BITS[30]=60;FINAL_PERMUTATION_BITS[31]=28;
        FINAL_PERMUTATION_BITS[32]=35;FINAL_PERMUTATION_BITS[33]=3;  FINAL_PERMUTATION_BITS[34]=43;FINAL_PERMUTATION_BITS[35]=11;
        FINAL_PERMUTATION_BITS[36]=51;FINAL_PERMUTATION_BITS[37]=19;FINAL_PERMUTATION_BITS[38]=59;FINAL_PERMUTATION_BITS[39]=27;
        FINAL_PERMUTATION_BITS[40]=34;FINAL_PERMUTATION_BITS[41]=2;  FINAL_PERMUTATION_BITS[42]=42;FINAL_PERMUTATION_BITS[43]=10;
        FINAL_PERMUTATION_BITS[44]=50;FINAL_PERMUTATION_BITS[45]=18;FINAL_PERMUTATION_BITS[46]=58;FINAL_PERMUTATION_BITS[47]=26;
        FINAL_PERMUTATION_BITS[48]=33;FINAL_PERMUTATION_BITS[49]=1;  FINAL_PERMUTATION_BITS[50]=41;FINAL_PERMUTATION_BITS[51]=9;
        FINAL_PERMUTATION_BITS[52]=49;FINAL_PERMUTATION_BITS[53]=17;FINAL_PERMUTATION_BITS[54]=57;FINAL_PERMUTATION_BITS[55]=25;
        FINAL_PERMUTATION_BITS[56]=32;FINAL_PERMUTATION_BITS[57]=0;  FINAL_PERMUTATION_BITS[58]=40;FINAL_PERMUTATION_BITS[59]=8;
        // Changing either permutation table alone breaks that inverse pairing, so both must be
        // edited together.
        FINAL_PERMUTATION_BITS[60]=48;FINAL_PERMUTATION_BITS[61]=16;FINAL_PERMUTATION_BITS[62]=56;FINAL_PERMUTATION_BITS[63]=24;
    }

    /**
     * Output bit i takes bit EXPANSION_BITS[i] of the 32-bit half. The 48 outputs form eight 6-bit
     * groups, and group k reads bits 4k−1 through 4k+4 modulo 32, so neighbouring groups share
     * their edge bits.
     */
    protected static final int[] EXPANSION_BITS = new int[48];
    static {
        // The values in the array represent the bit no.

        // 32-bit to 48-bit expansion table
        EXPANSION_BITS[0]=31;  EXPANSION_BITS[1]=0;  EXPANSION_BITS[2]=1;   EXPANSION_BITS[3]=2;   EXPANSION_BITS[4]=3;
        // Example: group 1 is entries 6 to 11, giving bits 3, 4, 5, 6, 7, 8; bits 3 and 4 also
        // close group 0.
        EXPANSION_BITS[5]=4;   EXPANSION_BITS[6]=3;  EXPANSION_BITS[7]=4;   EXPANSION_BITS[8]=5;   EXPANSION_BITS[9]=6;
        EXPANSION_BITS[10]=7;  EXPANSION_BITS[11]=8; EXPANSION_BITS[12]=7;  EXPANSION_BITS[13]=8;  EXPANSION_BITS[14]=9;
        EXPANSION_BITS[15]=10; EXPANSION_BITS[16]=11;EXPANSION_BITS[17]=12; EXPANSION_BITS[18]=11; EXPANSION_BITS[19]=12;
        EXPANSION_BITS[20]=13; EXPANSION_BITS[21]=14;EXPANSION_BITS[22]=15; EXPANSION_BITS[23]=16; EXPANSION_BITS[24]=15;
        EXPANSION_BITS[25]=16; EXPANSION_BITS[26]=17;EXPANSION_BITS[27]=18; EXPANSION_BITS[28]=19; EXPANSION_BITS[29]=20;
        EXPANSION_BITS[30]=19; EXPANSION_BITS[31]=20;EXPANSION_BITS[32]=21; EXPANSION_BITS[33]=22; EXPANSION_BITS[34]=23;
        EXPANSION_BITS[35]=24; EXPANSION_BITS[36]=23;EXPANSION_BITS[37]=24; EXPANSION_BITS[38]=25; EXPANSION_BITS[39]=26;
        EXPANSION_BITS[40]=27; EXPANSION_BITS[41]=28;EXPANSION_BITS[42]=27; EXPANSION_BITS[43]=28; EXPANSION_BITS[44]=29;
        // Entry 47 is not assigned here and keeps the int array default 0. That completes group 7
        // as bits 27 to 31 then 0, wrapping just as entry 0 wraps to bit 31.
        EXPANSION_BITS[45]=30; EXPANSION_BITS[46]=31;
    }

    /**
     * Rearranges the 32 bits coming out of the eight S-boxes, with output position i taking bit
     * PBOX_BITS[i]; the values are 0 to 31, each appearing once.
     */
    protected static final int[] PBOX_BITS = new int[32];
    static {
        // The values in the array represent the bit no.

        // 32-bit permutation box
        PBOX_BITS[0]=15;  PBOX_BITS[1]=6;  PBOX_BITS[2]=19;  PBOX_BITS[3]=20;  PBOX_BITS[4]=28;
        PBOX_BITS[5]=11;  PBOX_BITS[6]=27; PBOX_BITS[7]=16;  PBOX_BITS[8]=0;   PBOX_BITS[9]=14;
        PBOX_BITS[10]=22; PBOX_BITS[11]=25;PBOX_BITS[12]=4;  PBOX_BITS[13]=17; PBOX_BITS[14]=30;
        PBOX_BITS[15]=9;  PBOX_BITS[16]=1; PBOX_BITS[17]=7;  PBOX_BITS[18]=23; PBOX_BITS[19]=13;
        PBOX_BITS[20]=31; PBOX_BITS[21]=26;PBOX_BITS[22]=2;  PBOX_BITS[23]=8;  PBOX_BITS[24]=18;
        PBOX_BITS[25]=12; PBOX_BITS[26]=29;PBOX_BITS[27]=5;  PBOX_BITS[28]=21; PBOX_BITS[29]=10;
        PBOX_BITS[30]=3;  PBOX_BITS[31]=24;
    }
    
    /**
     * Each string lists 64 two-digit hex entries, four rows of sixteen, matching SBOX_ROW_SIZE by
     * SBOX_COL_SIZE when SBox.constructFromHexStr reads it.
     */
    private static final String S_BOX_0_HEX_STR =
                            "0e 04 0d 01 02 0f 0b 08 03 0a 06 0c 05 09 00 07"+
                    "00 0f 07 04 0e 02 0d 01 0a 06 0c 0b 09 05 03 08"+
                    "04 01 0e 08 0d 06 02 0b 0f 0c 09 07 03 0a 05 00"+
                    "0f 0c 08 02 04 09 01 07 05 0b 03 0e 0a 00 06 0d";
    private static final String S_BOX_1_HEX_STR =
                            "0f 01 08 0e 06 0b 03 04 09 07 02 0d 0c 00 05 0a"+
                    "03 0d 04 07 0f 02 08 0e 0c 00 01 0a 06 09 0b 05"+
                    "00 0e 07 0b 0a 04 0d 01 05 08 0c 06 09 03 02 0f"+
                    "0d 08 0a 01 03 0f 04 02 0b 06 07 0c 00 05 0e 09";
    private static final String S_BOX_2_HEX_STR =
                            "0a 00 09 0e 06 03 0f 05 01 0d 0c 07 0b 04 02 08"+
                    "0d 07 00 09 03 04 06 0a 02 08 05 0e 0c 0b 0f 01"+
                    "0d 06 04 09 08 0f 03 00 0b 01 02 0c 05 0a 0e 07"+
                    "01 0a 0d 00 06 09 08 07 04 0f 0e 03 0b 05 02 0c";
    private static final String S_BOX_3_HEX_STR =
                            "07 0d 0e 03 00 06 09 0a 01 02 08 05 0b 0c 04 0f"+
                    "0d 08 0b 05 06 0f 00 03 04 07 02 0c 01 0a 0e 09"+
                    "0a 06 09 00 0c 0b 07 0d 0f 01 03 0e 05 02 08 04"+
                    "03 0f 00 06 0a 01 0d 08 09 04 05 0b 0c 07 02 0e";
    private static final String S_BOX_4_HEX_STR =
                            "02 0c 04 01 07 0a 0b 06 08 05 03 0f 0d 00 0e 09"+
                    "0e 0b 02 0c 04 07 0d 01 05 00 0f 0a 03 09 08 06"+
                    "04 02 01 0b 0a 0d 07 08 0f 09 0c 05 06 03 00 0e"+
                    "0b 08 0c 07 01 0e 02 0d 06 0f 00 09 0a 04 05 03";
    private static final String S_BOX_5_HEX_STR =
                            "0c 01 0a 0f 09 02 06 08 00 0d 03 04 0e 07 05 0b"+
                    "0a 0f 04 02 07 0c 09 05 06 01 0d 0e 00 0b 03 08"+
                    "09 0e 0f 05 02 08 0c 03 07 00 04 0a 01 0d 0b 06"+
                    "04 03 02 0c 09 05 0f 0a 0b 0e 01 07 06 00 08 0d";
    private static final String S_BOX_6_HEX_STR =
                            "04 0b 02 0e 0f 00 08 0d 03 0c 09 07 05 0a 06 01"+
                    "0d 00 0b 07 04 09 01 0a 0e 03 05 0c 02 0f 08 06"+
                    "01 04 0b 0d 0c 03 07 0e 0a 0f 06 08 00 05 09 02"+
                    "06 0b 0d 08 01 04 0a 07 09 05 00 0f 0e 02 03 0c";
    /**
     * All eight strings share one layout, and each string's numeric suffix is that box's position
     * in SBOXES.
     */
    private static final String S_BOX_7_HEX_STR =
                            "0d 02 08 04 06 0f 0b 01 0a 09 03 0e 05 00 0c 07"+
                    "01 0f 0d 08 0a 03 07 04 0c 05 06 0b 00 0e 09 02"+
                    "07 0b 04 01 09 0c 0e 02 00 06 0a 0d 0f 03 05 08"+
                    "02 01 0e 07 04 0a 08 0d 0f 0c 09 00 03 05 06 0b";

    /**
     * Static initializers run in declaration order, so these boxes are built once at class load
     * and must stay declared above SBOXES, or that array would capture nulls.
     */
    private static final SBox SBOX_0 = SBox.constructFromHexStr(SBOX_ROW_SIZE, SBOX_COL_SIZE, S_BOX_0_HEX_STR);
    private static final SBox SBOX_1 = SBox.constructFromHexStr(SBOX_ROW_SIZE, SBOX_COL_SIZE, S_BOX_1_HEX_STR);
    private static final SBox SBOX_2 = SBox.constructFromHexStr(SBOX_ROW_SIZE, SBOX_COL_SIZE, S_BOX_2_HEX_STR);
    private static final SBox SBOX_3 = SBox.constructFromHexStr(SBOX_ROW_SIZE, SBOX_COL_SIZE, S_BOX_3_HEX_STR);
    private static final SBox SBOX_4 = SBox.constructFromHexStr(SBOX_ROW_SIZE, SBOX_COL_SIZE, S_BOX_4_HEX_STR);
    private static final SBox SBOX_5 = SBox.constructFromHexStr(SBOX_ROW_SIZE, SBOX_COL_SIZE, S_BOX_5_HEX_STR);
    private static final SBox SBOX_6 = SBox.constructFromHexStr(SBOX_ROW_SIZE, SBOX_COL_SIZE, S_BOX_6_HEX_STR);
    private static final SBox SBOX_7 = SBox.constructFromHexStr(SBOX_ROW_SIZE, SBOX_COL_SIZE, S_BOX_7_HEX_STR);

    /**
     * Array position is the box number, with SBOXES[i] being SBOX_i, so reordering the entries
     * changes which substitution each 6-bit group gets; the length equals SBOXES_NUM.
     */
    protected static final SBox[] SBOXES = new SBox[]{
                                                    SBOX_0, SBOX_1, SBOX_2, SBOX_3,
                                                    SBOX_4, SBOX_5, SBOX_6, SBOX_7
                                                    };

    public abstract String encrypt(String plainText);

    public abstract String decrypt(String cipherText);

    /**
     * Takes no key, unlike FealAbs.printSubKeysArray(String), so the printed subkeys come from
     * state the subclass holds.
     */
    public abstract void printSubKeysArray();


}
