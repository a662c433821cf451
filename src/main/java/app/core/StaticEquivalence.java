package app.core;

import java.util.Objects;

final class StaticEquivalence extends Equivalence {
	@Override
	public boolean equivalent(Object leftValue, Object rightValue) {
		return Objects.equals(leftValue, rightValue);
	}
}
