package app.core;

final class ReverseEquivalence extends PredicateFunction2 {
	@Override
	public boolean equivalent(Object rightValue, Object leftValue) {
		return leftValue.equals(rightValue);
	}
}
