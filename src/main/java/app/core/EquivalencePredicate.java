package app.core;

final class EquivalencePredicate extends PredicateFunction1 {
	final PredicateFunction2 equivalence;
	final Object target;

	EquivalencePredicate(PredicateFunction2 equivalence, Object target) {
		this.equivalence = equivalence;
		this.target = target;
	}

	@Override
	public boolean test(Object input) {
		return equivalence.equivalent(target, input);
	}
}
