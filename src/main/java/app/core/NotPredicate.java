package app.core;

final class NotPredicate extends Predicate {	
	final Predicate predicate;

	NotPredicate(Predicate predicate) {
		this.predicate = predicate;
	}

	@Override
	public boolean test(Object value) {
		return !predicate.test(value);
	}
}
