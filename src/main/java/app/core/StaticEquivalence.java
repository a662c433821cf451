package app.core;

final class StaticEquivalence extends PredicateFunction2 {
	@Override
	public boolean equivalent(Object leftValue, Object rightValue) {
		return CollectionUtils2.equalsHelper(leftValue, rightValue);
	}
}
