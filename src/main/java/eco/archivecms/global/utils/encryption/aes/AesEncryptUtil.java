package eco.archivecms.global.utils.encryption.aes;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 설명: AES 암호화 유틸 클래스 <p>
 * AES : 대칭키 블록 암호화 알고리즘
 *
 */

public class AesEncryptUtil {

    private static final int AES_KEY_SIZE = 256;
    private static final int AES_KEY_SIZE_BYTE = AES_KEY_SIZE / 8;
    private static final int AES_BLOCK_SIZE_BYTE = 16;

    /**
     * AES 암호화 처리 방식
     *
     * AES/CBC/PKCS5Padding
     * Key Generator 는 내부 사용으로, 동일한 key에 대해 암호화 시 동일한 암호문이 생성됨
     * Block Cipher 는 데이터를 고정된 크기(block size)로 나누어서 암호화 처리하는 알고리즘
     * PKCS#5 Padding 은 데이터 길이가 블록 크기의 배수가 되도록 데이터의 끝에 붙는 패딩
     * CBC(Cipher Block Chaining) 모드는 해당 블록을 암호화하기 전 이전 블록과 XOR 연산을 수행함
     *
     */
    private static final String AES_DEFAULT_ENCRYPT_SPEC = "AES/CBC/PKCS5Padding";

    /**
     * initialization vector
     * 암호 알고리즘을 수행할 때 필요한 초기값
     */
    private static final String MOKA_IV_KEY = "moka!archive1004@ECO7";

    public static String encrypt(String text, String key)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        return encrypt(text, key, MOKA_IV_KEY);
    }

    /**
     * 문자열을 AES 암호화
     *
     * @param text    암호화 대상 문자열
     * @param key       AES 암호화, 복호화에 사용될 키
     * @param ivKeys    AES 초기화 벡터
     * @return 암호화된 문자열
     * @throws NoSuchPaddingException             없는 패딩 스키마 사용시 에러
     * @throws NoSuchAlgorithmException           없는 알고리즘 사용시 에러
     * @throws InvalidAlgorithmParameterException Cipher 기기가 수용불가능한 파라미터 전달 시 에러
     * @throws InvalidKeyException                Cipher 기기가 수용불가능한 Key 사용시 에러
     * @throws IllegalBlockSizeException          Cipher 알고리즘에서 지정해 놓은 블럭 사이즈를 지키지 못했을 시 에러
     * @throws BadPaddingException                Cipher 알고리즘에서 지정해 놓은 패딩 사이즈를 지키지 못하였을 시 에러
     */
    public static String encrypt(String text, String key, String ivKeys)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        Key keySpec = getAesKey(key);

        byte[] ivKey = getIv(ivKeys);
        byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);

        Cipher cipher = Cipher.getInstance(AES_DEFAULT_ENCRYPT_SPEC);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivKey));

        byte[] encrypted = cipher.doFinal(textBytes);
        byte[] encodingBytes = encodingBase64(encrypted);

        return new String(encodingBytes, StandardCharsets.UTF_8);
    }

    /**
     * 문자열을 AES 복호화
     *
     * @param cipherText 복호화 대상 문자열
     * @param key       AES 암호화, 복호화에 사용될 키
     * @return 복호화된 문자열
     * @throws NoSuchPaddingException             없는 패딩 스키마 사용시 에러
     * @throws NoSuchAlgorithmException           없는 알고리즘 사용시 에러
     * @throws InvalidAlgorithmParameterException Cipher 기기가 수용불가능한 파라미터 전달 시 에러
     * @throws InvalidKeyException                Cipher 기기가 수용불가능한 Key 사용시 에러
     * @throws IllegalBlockSizeException          Cipher 알고리즘에서 지정해 놓은 블럭 사이즈를 지키지 못했을 시 에러
     * @throws BadPaddingException                Cipher 알고리즘에서 지정해 놓은 패딩 사이즈를 지키지 못하였을 시 에러
     */
    public static String decrypt(String cipherText, String key)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return decrypt(cipherText,key,MOKA_IV_KEY);
    }

    public static String decrypt(String cipherText, String key, String ivKeys)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        Key keySpec = getAesKey(key);

        byte[] encrypted = cipherText.getBytes(StandardCharsets.UTF_8);
        byte[] iv = getIv(ivKeys);

        Cipher cipher = Cipher.getInstance(AES_DEFAULT_ENCRYPT_SPEC);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] decodingByte = decodingBase64(encrypted);
        byte[] decrypted = cipher.doFinal(decodingByte);

        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static byte[] encodingBase64(byte[] encodingBytes) {
        return Base64.getEncoder().encode(encodingBytes);
    }

    private static byte[] decodingBase64(final byte[] decodingBytes) {
        return Base64.getDecoder().decode(decodingBytes);
    }

    // iv bytes are zero-padded or truncated to the AES block size (16 bytes)
    private static byte[] getIv(String ivKeys) {
        return Arrays.copyOf(ivKeys.getBytes(StandardCharsets.UTF_8), AES_BLOCK_SIZE_BYTE);
    }

    // key bytes are zero-padded or truncated to AES_KEY_SIZE_BYTE
    private static Key getAesKey(String key) {
        byte[] keyBytes = new byte[AES_KEY_SIZE_BYTE];
        byte[] b = key.getBytes(StandardCharsets.UTF_8);
        int len = b.length;
        if (len > keyBytes.length) {
            len = keyBytes.length;
        }
        System.arraycopy(b, 0, keyBytes, 0, len);
        return new SecretKeySpec(keyBytes, "AES");
    }

}
