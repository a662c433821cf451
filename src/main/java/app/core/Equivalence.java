package app.core;

/**
 * Whether two values count as the same.
 */
public abstract class Equivalence {
    public abstract boolean equivalent(Object leftValue, Object rightValue);
}
