package app.core;

final class NotPredicate extends PredicateFunction1 {	
	final PredicateFunction1 predicate;

	NotPredicate(PredicateFunction1 predicate) {
		this.predicate = predicate;
	}

	@Override
	public boolean test(Object value) {
		return !predicate.test(value);
	}
}
