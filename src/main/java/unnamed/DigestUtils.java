/*
 * Computes a message digest of a string or of a whole file and returns it as hexadecimal text.
 * Strings go through toHexString, which turns each byte into two table entries via byteToHex.
 * Files are memory-mapped, and their digest is formatted through BigInteger with zero padding.
 * Both digest methods catch every exception, print it and return null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtils {

    /**
     * Sixteen entries indexed by a nibble value from 0 to 15; byteToHex joins two of them for each
     * byte.
     */
    private static final String[] HEX_PAIRS = {
        StringDecoder.decode("AQ=="), StringDecoder.decode("AA=="), StringDecoder.decode("Aw=="), StringDecoder.decode("Ag=="),
        StringDecoder.decode("BQ=="), StringDecoder.decode("BA=="), StringDecoder.decode("Bw=="), StringDecoder.decode("Bg=="),
        StringDecoder.decode("CQ=="), StringDecoder.decode("CA=="), StringDecoder.decode("UA=="), StringDecoder.decode("Uw=="),
        StringDecoder.decode("Ug=="), StringDecoder.decode("VQ=="), StringDecoder.decode("VA=="), StringDecoder.decode("Vw==")
    };

    private static String byteToHex(byte b) {
        int n = b;

        // Maps a signed byte into 0–255 so both indices are non-negative, e.g. b = -1 becomes 256
        // - 1 = 255, giving d1 = 15 and d2 = 15.
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_PAIRS[d1] + HEX_PAIRS[d2];
    }

    public static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < b.length; i++) {
            sb.append(byteToHex(b[i]));
        }
        return sb.toString();
    }

    public static String digestString(String strSrc) {
        String strDes = null;
        try {
            // getBytes uses the platform default charset, so the bytes digested depend on that
            // setting.
            byte[] strTemp = new String(strSrc).getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance(
                    StringDecoder.decode("fHwA"));
            mdTemp.update(strTemp);
            strDes = toHexString(mdTemp.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDes;
    }

    public static String digestFile(File file) {
        String hex = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);

            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(
                    StringDecoder.decode("fHwA"));
            digest.update(byteBuffer);
            // Signum 1 reads the digest as unsigned, and a width of twice the digest length
            // restores the leading zeros BigInteger drops; a 16-byte digest gives the format
            // %032x.
            BigInteger bi = new BigInteger(1, digest.digest());
            hex = String.format("%0" + digest.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // in stays null when opening the file failed, so close is attempted only on a stream
            // that was opened.
            if(null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return hex;
    }
}
