package app.core;

/**
 * A test on one value.
 */
public abstract class PredicateFunction1 {
    public abstract boolean test(Object value);
}
