/*
 * Static helpers that invert an index permutation and swap two entries in place within Word or
 * UByte arrays.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class GeneralUtil {
    public static int[] inversePermutation(int[] perm) {
        int[] invPerm = new int[perm.length];
        for (int i = 0; i < perm.length; i++) {
            // Each value must be a distinct index below perm.length; for example, {2,0,1} yields
            // {1,2,0}.
            invPerm[perm[i]] = i;
        }
        return invPerm;
    }

    public static Word[] swapM(Word[] arr, int i, int j) {
        Word temp = arr[i];
        arr[i] = arr[j];
        arr[j] = temp;
        // Returns the same array object that was modified.
        return arr;
    }

    public static void swapM(UByte[] uByteArr, int i, int j) {
        UByte temp = uByteArr[i];
        uByteArr[i] = uByteArr[j];
        uByteArr[j] = temp;
    }
}
