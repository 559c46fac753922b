/*
 * Wraps AES failures in an unchecked exception tagged with a type whose constant names mirror the
 * JDK crypto exceptions.
 */
package eco.archivecms.global.utils.encryption.aes;

/**
 * 설명: Custom Aes Exception 클래스 <p>
 *
 */
public class CustomAesException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final ExceptionType exceptionType;

    public CustomAesException(ExceptionType exceptionType, String message) {
        // The message is prefixed with the type name, so BadPaddingException with "bad input"
        // gives "[BadPaddingException] bad input"; a null type throws NullPointerException here.
        super("[" + exceptionType.name() + "] " + message);
        this.exceptionType = exceptionType;
    }

    public CustomAesException(ExceptionType exceptionType, String message, Throwable cause) {
        super("[" + exceptionType.name() + "] " + message, cause);
        this.exceptionType = exceptionType;
    }

    public enum ExceptionType {
        InvalidAlgorithmParameterException,
        NoSuchPaddingException,
        IllegalBlockSizeException,
        NoSuchAlgorithmException,
        BadPaddingException,
        InvalidKeyException,
        IllegalArgumentException;
    }
}
