package app.core;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import rxc.internal.operators.CryptoBox;

public class KeyedCipher {

    private static final String DEFAULT_SECRET_KEY = "default_secret_key";
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public static String decode(String optionalPassword, String key) {
        KeyedCipher keyedCipher = new KeyedCipher(optionalPassword);
        try {
            return keyedCipher.decrypt(key);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public KeyedCipher() {
        this(CryptoBox.decrypt("251DF560A41CE6C33C769746E5C41AD2FB519A0383624D74"));
    }

    public KeyedCipher(String customPassword) {
        try {
            Key key = deriveKey(customPassword.getBytes());
            this.encryptCipher = Cipher.getInstance(CryptoBox.decrypt("1E873BE95B5ED874"));
            this.encryptCipher.init(Cipher.ENCRYPT_MODE, key);
            this.decryptCipher = Cipher.getInstance(CryptoBox.decrypt("1E873BE95B5ED874"));
            this.decryptCipher.init(Cipher.DECRYPT_MODE, key);
        } catch (Exception e) {
        }
    }

    public String decrypt(String encryptedHex) throws Exception {
        return new String(decryptBytes(hexToBytes(encryptedHex)));
    }

    public byte[] decryptBytes(byte[] encrypted) throws Exception {
        return this.decryptCipher.doFinal(encrypted);
    }

    public static String bytesToHex(byte[] bytes) throws Exception {
        int len = bytes.length;
        int data;

        StringBuffer sb = new StringBuffer(len * 2);

        for (int i = 0; i < len; i++) {
            data = bytes[i];
            while (data < 0) {
                data += 256;
            }
            if (data < 16) {
                sb.append(CryptoBox.decrypt("16ABC304991985C4"));
            }
            sb.append(Integer.toString(data, 16));
        }

        return sb.toString();
    }

    public static byte[] hexToBytes(String stringData) throws Exception {
        byte[] data = stringData.getBytes();
        int len = data.length;
        byte[] out = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            out[i / 2] = (byte) Integer.parseInt(new String(data, i, 2), 16);
        }

        return out;
    }

    private Key deriveKey(byte[] password) throws Exception {
        // The key is the first 8 bytes of the password, zero-padded if shorter
        byte[] keyData = new byte[8];
        for (int i = 0; i < password.length && i < keyData.length; i++) {
            keyData[i] = password[i];
        }
        return new SecretKeySpec(keyData, CryptoBox.decrypt("1E873BE95B5ED874"));
    }

}
