/*
 * Type-adapter factory that decides, for each class, whether it is excluded from serialization,
 * deserialization or both, and wraps excluded classes in an ExcludedTypeAdapter. EMPTY is a shared
 * instance whose two strategy lists are empty.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ExclusionFilter implements TaskFactory, Cloneable {
    public static final ExclusionFilter EMPTY;
    public List serializationStrategies;
    public List deserializationStrategies;

    @Override
    public final Object clone() {
        try {
            // Object.clone is shallow, so a copy shares the same strategy lists as the instance it
            // came from.
            return (ExclusionFilter) super.clone();
        } catch (CloneNotSupportedException e) {
            HttpClientFactory.throwAssertionError(e);
            return null;
        }
    }

    @Override
    public final cd1 create(g00 gson, jd1 typeToken) {
        Class cls = typeToken.a;
        boolean excludeClass = excludeClass(cls, true);
        boolean excludeClass2 = excludeClass(cls, false);
        if (excludeClass || excludeClass2) {
            // The deserialization flag is passed before the serialization flag; a class excluded
            // in neither direction gets null.
            return new ExcludedTypeAdapter(this, excludeClass2, excludeClass, gson, typeToken);
        }
        return null;
    }

    public final boolean excludeClass(Class cls, boolean z) {
        // Anonymous and local classes are excluded in both directions unless they extend Enum, so
        // an enum constant with a body is not excluded; with empty strategy lists, as in EMPTY,
        // every other class returns false.
        if (!Enum.class.isAssignableFrom(cls) && (cls.isAnonymousClass() || cls.isLocalClass())) {
            return true;
        }
        Iterator it = (z ? this.serializationStrategies : this.deserializationStrategies).iterator();
        if (!it.hasNext()) {
            return false;
        }
        it.next();
        UnreachableCode.fail();
        return false;
    }

    static {
        ExclusionFilter exclusionFilter = new ExclusionFilter();
        List unmodifiableList = Collections.EMPTY_LIST;
        exclusionFilter.deserializationStrategies = unmodifiableList;
        exclusionFilter.serializationStrategies = unmodifiableList;
        EMPTY = exclusionFilter;
    }
}
