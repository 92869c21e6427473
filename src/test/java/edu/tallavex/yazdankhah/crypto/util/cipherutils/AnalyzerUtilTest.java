/*
 * Exercises AnalyzerUtil's letter-frequency functions on a string and on a file: a count for each
 * letter, and each letter's percentage of all letters. Some methods only log the maps for a person
 * to read. countsAndPercentagesFromStringAndFile pins the behaviour with assertions, and writes
 * its own temporary file through FileUtil so the file-based variants run without a fixed path.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AnalyzerUtilTest {

    //--------------**************************LOGGER**************************-----------------
    private static final Logger log = LoggerFactory.getLogger(AnalyzerUtilTest.class);

    void getLettersPercentagesFromFile() {
        // The file must exist at this absolute path for the method to run.
        String fileAbsolutePath = "D:\\dev\\ws\\wsSecurity/cryptoUtil/src/test/java/edu/tallavex/security/cipherutils/testSmall.txt";
        // Gives the same kind of percentage map as getLettersPercentages, but the text is read
        // from the file.
        Map<Character, Double> map = AnalyzerUtil.getLettersPercentagesFromFile(fileAbsolutePath);
        log.info(map.toString());
    }

    void getLettersCountsFromFile() {
        String fileAbsolutePath = "D:\\dev\\ws\\wsSecurity/cryptoUtil/src/test/java/edu/tallavex/security/cipherutils/testSmall.txt";
        Map<Character, Integer> map = AnalyzerUtil.getLettersCountsFromFile(fileAbsolutePath);
        log.info(map.toString());
    }

    @Test
    void getLettersPercentages() {
        // The sample mixes uppercase letters with spaces, punctuation, a hyphen and CRLF line
        // breaks. The maps show how non-letter characters are handled.
        String str = "DAHUFJOU HUC OCECBDA REDTGDWR TBFPACQ LG REFIE HF PC ET-WFQTACHC,\r\n" +
                "HUCBC LG D GTCWLDA WDGC HUDH WDE PC GFAZCX LE ALECDB HLQC. D GJTCBLEWBCDGLEO\r\n" +
                "REDTGDWR LG GLQLADB HF HUC OCECBDA REDTGDWR CNWCTH HUDH, IUCE HUC ICLOUHG\r\n" +
                "DBC DBBDEOCX MBFQ ACDGH HF OBCDHCGH, CDWU ICLOUH LG OBCDHCB HUDE GJQ FM DAA\r\n" +
                "TBCZLFJG ICLOUHG.";
        // Keys are lowercase letters, and uppercase input is folded into them, as the asserted
        // maps in countsAndPercentagesFromStringAndFile show.
        Map<Character, Integer> mapCount = AnalyzerUtil.getLettersCounts(str);
        log.info(mapCount.toString());

        // Uses the same string as the counts above, so each percentage can be checked against its
        // count.
        Map<Character, Double> mapPerc = AnalyzerUtil.getLettersPercentages(str);
        log.info(mapPerc.toString());

    }

    @Test
    void getLettersCounts() {
        String str = "DAHUFJOU HUC OCECBDA REDTGDWR TBFPACQ LG REFIE HF PC ET-WFQTACHC,\r\n" +
                "HUCBC LG D GTCWLDA WDGC HUDH WDE PC GFAZCX LE ALECDB HLQC. D GJTCBLEWBCDGLEO\r\n" +
                "REDTGDWR LG GLQLADB HF HUC OCECBDA REDTGDWR CNWCTH HUDH, IUCE HUC ICLOUHG\r\n" +
                "DBC DBBDEOCX MBFQ ACDGH HF OBCDHCGH, CDWU ICLOUH LG OBCDHCB HUDE GJQ FM DAA\r\n" +
                "TBCZLFJG ICLOUHG.";
        Map<Character, Integer> map = AnalyzerUtil.getLettersCounts(str);
        log.info(map.toString());
    }

    @Test
    void countsAndPercentagesFromStringAndFile(@TempDir Path dir) {
        // A and a both count toward 'a', while the comma, spaces and exclamation mark are dropped.
        // So A, a, b, b gives a=2 and b=2.
        Assertions.assertEquals(Map.of('a', 2, 'b', 2), AnalyzerUtil.getLettersCounts("Aab, b!"));
        // Percentages are taken over letters only, not over all characters: 2 of the 4 letters
        // gives 50.0, though the string has 7 characters.
        Assertions.assertEquals(50.0, AnalyzerUtil.getLettersPercentages("Aab, b!").get('a'));
        // A string with no letters gives an empty map, so a lookup of any letter returns null.
        Assertions.assertTrue(AnalyzerUtil.getLettersPercentages("123").isEmpty());
        // @TempDir supplies a fresh directory that JUnit removes after the test, so the file needs
        // no cleanup.
        String file = dir.resolve("text.txt").toString();
        FileUtil.strToFile("abca\nxyzA", file);
        // The newline is skipped and the final A folds into 'a', so "abca" plus "xyzA" holds three
        // a's.
        Assertions.assertEquals(3, AnalyzerUtil.getLettersCountsFromFile(file).get('a'));
        // There are eight letters in all (a b c a x y z A), so the single x is 1/8 = 12.5 percent.
        Assertions.assertEquals(12.5, AnalyzerUtil.getLettersPercentagesFromFile(file).get('x'));
    }
}
