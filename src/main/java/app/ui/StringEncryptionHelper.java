/*
 * Encrypts and decrypts strings with an AES-GCM keystore key obtained lazily through key$delegate,
 * which is built from this helper. Both directions return null rather than throwing when the lazy
 * value is null, when the input is null or empty, or when the cipher throws an Exception.
 */
package app.ui;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.text.Charsets;

public final class StringEncryptionHelper {
   public final String alias;
   /**
    * Created lazily by an AtomicSingletonFactory that is given this helper; its value is cast to
    * KeyStore.SecretKeyEntry wherever it is used.
    */
   public final DeferredValue2 key$delegate;

   public final String decrypt(String str) {
      if (this.key$delegate.getValue() == null) {
         return null;
      }
      if (str == null || str.length() == 0) {
         return null;
      }

      try {
         byte[] data = Base64.decode(str, 0);
         // Twelve or fewer bytes cannot hold any ciphertext, so null is returned. A 30-byte input
         // splits into 18 ciphertext bytes (2 of plaintext and 16 of tag) and a final 12 bytes of
         // IV.
         if (data.length <= 12) {
            return null;
         } else {
            // input is the ciphertext followed by a 12-byte IV
            byte[] encrypted = new byte[data.length - 12];
            byte[] iv = new byte[12];
            System.arraycopy(data, 0, encrypted, 0, data.length - 12);
            int ivOffset = data.length - 12;
            // data.length - ivOffset is always 12 here.
            System.arraycopy(data, ivOffset, iv, 0, data.length - ivOffset);
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) this.key$delegate.getValue();
            cipher.init(2, entry != null ? entry.getSecretKey() : null, spec);
            return new String(cipher.doFinal(encrypted), Charsets.UTF_8);
         }
      } catch (Exception e) {
         // failures yield null
      } catch (NoSuchFieldError e) {
         int level = LogConfig.level;
         Logger3.log("StringEncryptionHelper", e.toString());
      }

      return null;
   }

   public final String encrypt(String str) {
      if (this.key$delegate.getValue() == null) {
         return null;
      }
      if (str == null || str.length() == 0) {
         return null;
      }

      byte[] iv = new byte[12];
      (new SecureRandom()).nextBytes(iv);
      GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);

      try {
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) this.key$delegate.getValue();
         // A caller-chosen IV is accepted because createKey turns off randomized encryption
         // required.
         cipher.init(1, entry != null ? entry.getSecretKey() : null, gcmSpec);
         byte[] encrypted = cipher.doFinal(str.getBytes(Charsets.UTF_8));
         // output is the ciphertext followed by the 12-byte IV
         byte[] out = new byte[encrypted.length + 12];
         System.arraycopy(encrypted, 0, out, 0, encrypted.length);
         System.arraycopy(iv, 0, out, encrypted.length, 12);
         return Base64.encodeToString(out, 0);
      } catch (Exception e) {
         // failures yield null
      } catch (OutOfMemoryError e) {
         int level = LogConfig.level;
         Logger3.log("StringEncryptionHelper", e.toString());
      }

      return null;
   }

   public final void createKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
      KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
      // Purpose 3 covers both encryption and decryption; the 256-bit key is generated under this
      // helper's alias.
      KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(this.alias, 3).setEncryptionPaddings("NoPadding").setKeySize(256)
            .setRandomizedEncryptionRequired(false).setBlockModes("GCM").build();
      keyGenerator.init(spec);
      keyGenerator.generateKey();
   }

   public StringEncryptionHelper(String alias) {
      this.alias = alias;
      AtomicSingletonFactory initializer = new AtomicSingletonFactory(this);
      this.key$delegate = LazyFactory2.create(initializer);
   }
}
