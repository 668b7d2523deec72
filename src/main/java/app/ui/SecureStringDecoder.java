/*
 * Transforms a string by calling DeCrypto.encrypt, or DeFallbackCrypto.encrypt when that yields
 * nothing, and also runs the string through a StringCipher chosen by CryptoMode. decrypt returns
 * the toString of a CryptoResult that holds a numeric tag, the primary output, the mode and the
 * cipher output, or null. fetchSdkKey wraps DeCrypto.getSdkKey in the same way. Each call that
 * throws is caught and treated as a null result, and each outcome reports its own status code with
 * the elapsed milliseconds to CryptoStatusReporter.
 */
package app.ui;

import com.bytedance.pns.crypto2.DeCrypto;
import com.bytedance.pns.crypto2.fallback.DeFallbackCrypto;

public final class SecureStringDecoder {
    public static final SecureStringDecoder INSTANCE = new SecureStringDecoder();

    public static String decrypt(SecureStringDecoder decoder, String input, CryptoMode mode) {
        Object obj;
        decoder.getClass();
        // Empty input is treated like null and returns null before any work or reporting.
        if (input != null && input.length() <= 0) {
            input = null;
        }
        if (input == null) {
            return null;
        }
        INSTANCE.getClass();
        long startTime = System.currentTimeMillis();
        Object obj2 = null;
        try {
            // A throwable or a null return here leaves str null, which sends control to the
            // fallback path below.
            obj = DeCrypto.INSTANCE.encrypt(input, false);
            Result.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result.constructor_impl(obj);
        }
        if (Result.isFailure_impl(obj)) {
            obj = null;
        }
        String str = (String) obj;
        try {
            StringCipher cipher = null;
            // Xor selects XorCipher and Ropa selects FallbackCipher. None leaves no cipher, so the
            // second value is null. A null mode makes this switch throw inside the try, which
            // gives the same null.
            switch (mode) {
                case Xor:
                    cipher = XorCipher.INSTANCE;
                    break;
                case Ropa:
                    cipher = FallbackCipher.INSTANCE;
                    break;
            }
            obj2 = cipher != null ? cipher.encrypt(input, false) : null;
            Result.constructor_impl(obj2);
        } catch (Throwable th2) {
            obj2 = new ResultFailure(th2);
            Result.constructor_impl(obj2);
        }
        if (Result.isFailure_impl(obj2)) {
            obj2 = null;
        }
        String str2 = (String) obj2;
        CryptoResult cryptoResult = null;
        // When the primary call succeeds the fallback is never tried; the tag is 2 on this path
        // and 1 on the fallback path.
        if (str != null) {
            CryptoStatusReporter.reportKeystoreStatus(2, 0, System.currentTimeMillis() - startTime);
            // Without a cipher output the mode is dropped, so the result never carries a mode with
            // no matching value.
            if (str2 == null) {
                mode = null;
            }
            cryptoResult = new CryptoResult(2, str, mode, str2);
        } else {
            Object obj3;
            try {
                obj3 = DeFallbackCrypto.INSTANCE.encrypt(input, false);
                Result.constructor_impl(obj3);
            } catch (Throwable th3) {
                obj3 = new ResultFailure(th3);
                Result.constructor_impl(obj3);
            }
            if (Result.isFailure_impl(obj3)) {
                obj3 = null;
            }
            String str3 = (String) obj3;
            if (str3 != null) {
                CryptoStatusReporter.reportKeystoreStatus(1, 0, System.currentTimeMillis() - startTime);
                if (str2 == null) {
                    mode = null;
                }
                cryptoResult = new CryptoResult(1, str3, mode, str2);
            } else {
                // Both attempts failed, so only the status is reported and the method returns
                // null.
                CryptoStatusReporter.reportKeystoreStatus(-1, 0, System.currentTimeMillis() - startTime);
            }
        }
        if (cryptoResult != null) {
            return cryptoResult.toString();
        }
        return null;
    }

    /**
     * Wraps the key from DeCrypto.getSdkKey(z) in a CryptoResult with tag 2 and no mode. z is
     * reported as 1 or 0, alongside a status that tells success apart from a null or failed fetch.
     */
    public static String fetchSdkKey(boolean z) {
        Object obj;
        long startTime = System.currentTimeMillis();
        try {
            DeCrypto.INSTANCE.getClass();
            String key = DeCrypto.getSdkKey(z);
            obj = key != null ? new CryptoResult(2, key, null, null).toString() : null;
            Result.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result.constructor_impl(obj);
        }
        if (Result.isFailure_impl(obj)) {
            obj = null;
        }
        String str = (String) obj;
        // A null key and a thrown exception end up here alike and are reported with the same
        // status.
        if (str == null) {
            CryptoStatusReporter.reportKeystoreStatus(6, z ? 1 : 0, System.currentTimeMillis() - startTime);
            return null;
        }
        CryptoStatusReporter.reportKeystoreStatus(4, z ? 1 : 0, System.currentTimeMillis() - startTime);
        return str;
    }
}
