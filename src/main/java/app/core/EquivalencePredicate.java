package app.core;

final class EquivalencePredicate extends Predicate {
	final Equivalence equivalence;
	final Object target;

	EquivalencePredicate(Equivalence equivalence, Object target) {
		this.equivalence = equivalence;
		this.target = target;
	}

	@Override
	public boolean test(Object input) {
		return equivalence.equivalent(target, input);
	}
}
