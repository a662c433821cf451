package app.core;

final class ReverseEquivalence extends Equivalence {
	@Override
	public boolean equivalent(Object rightValue, Object leftValue) {
		return leftValue.equals(rightValue);
	}
}
