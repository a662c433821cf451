package app.core;

final class EqualsPredicate extends Predicate {
	final Object target;

	EqualsPredicate(Object target) {
		this.target = target;
	}

	@Override
	public boolean test(Object object) {
		return object.equals(target);
	}
}
