// Stand-in for Realm Java (io.realm.RealmQuery): conditions on the stored objects of one class,
// matched against their fields by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects field conditions that must all hold, and evaluates them by scanning every stored row of
 * the class and its subclasses on each evaluation.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, value, false);
    }

    /** Live results: they follow later changes of the store. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    /** The first match in insertion order (managed), or null. */
    public E findFirst() {
        List<E> matches = evaluate();
        return matches.isEmpty() ? null : matches.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> matches = new ArrayList<>();
        for (RealmObject row : realm.store().rows(clazz)) {
            boolean ok = true;
            for (Condition condition : conditions) {
                if (!condition.matches(row)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                matches.add((E) row);
            }
        }
        return matches;
    }

    private RealmQuery<E> add(String fieldName, Object value, boolean equal) {
        conditions.add(new Condition(RealmStore.field(clazz, fieldName), value, equal));
        return this;
    }

    private static final class Condition {
        final Field field;
        final Object value;
        final boolean equal;

        Condition(Field field, Object value, boolean equal) {
            this.field = field;
            this.value = value;
            this.equal = equal;
        }

        boolean matches(Object row) {
            Object actual = RealmStore.read(field, row);
            boolean same;
            // A value whose type differs from the field simply fails to match here, while Realm
            // throws for such a type mismatch.
            if (actual instanceof Number && value instanceof Number) {
                same = ((Number) actual).doubleValue() == ((Number) value).doubleValue();
            } else {
                same = actual == null ? value == null : actual.equals(value);
            }
            return same == equal;
        }
    }
}
