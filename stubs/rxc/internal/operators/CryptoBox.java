package rxc.internal.operators;

/**
 * Stand-in for the app's string hider. It decodes nothing: decrypt hands its argument back
 * unchanged, so every hidden string reads as its own hex token.
 */
public final class CryptoBox {
    public static String decrypt(String hidden) {
        return hidden;
    }
}
