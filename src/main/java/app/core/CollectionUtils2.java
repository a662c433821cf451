package app.core;

final class CollectionUtils2 {
    /**
     * Equality that takes nulls: two nulls are equal, one null is not.
     */
    static boolean equalsHelper(Object leftValue, Object rightValue) {
        return leftValue == null ? rightValue == null : leftValue.equals(rightValue);
    }
}
