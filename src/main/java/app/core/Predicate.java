package app.core;

/**
 * A test on one value.
 */
public abstract class Predicate {
    public abstract boolean test(Object value);
}
