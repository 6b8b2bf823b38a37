package com.cyvirel.base_module.base_utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers about application files.
 */
public class ApplicationUtils {
    /**
     * SHA-1 of the file's content as 40 lower-case hex digits, or null when the file cannot be read.
     */
    public static String fileToSHA1(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            LogUtils.e("fileToSHA1 " + path + ": " + e);
            return null;
        }
    }
}
