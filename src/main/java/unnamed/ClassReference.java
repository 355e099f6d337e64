/*
 * Wraps a Java Class and prints it with a note that Kotlin reflection is not available. The static
 * block runs once, when the class loads: it pairs each of the 23 listed function types with its
 * position in the list and hands the pairs to MapUtils.toMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ClassReference {
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    public final Class jClass;

    public ClassReference(Class<?> jClass) {
        Objects.requireNonNull(jClass, "jClass");
        this.jClass = jClass;
    }

    public final boolean equals(Object obj) {
        // Only another ClassReference can be equal, and the comparison uses
        // ViewUtils2.getBoxedClass, as hashCode does, so equal references give equal hashes.
        return (obj instanceof ClassReference) && ViewUtils2.getBoxedClass(this).equals(ViewUtils2.getBoxedClass((ClassReference) obj));
    }

    public final int hashCode() {
        return ViewUtils2.getBoxedClass(this).hashCode();
    }

    static {
        List<Class> functionClasses = Arrays.asList(Provider.class, SequenceStep.class, BinaryFunction.class, Arity3Function.class, Arity4Function.class, Arity5Function.class, Arity6Function.class, Arity7Function.class, Arity8Function.class, Arity9Function.class, Arity10Function.class, Arity11Function.class, Arity12Function.class, Arity13Function.class, Arity14Function.class, Arity15Function.class, Arity16Function.class, Arity17Function.class, Arity18Function.class, Arity19Function.class, Arity20Function.class, Arity21Function.class, Arity22Function.class);
        Objects.requireNonNull(functionClasses, "<this>");
        ArrayList entries = new ArrayList(CollectionUtils.sizeOrDefault(functionClasses));
        int i = 0;
        for (Object next : functionClasses) {
            int i2 = i + 1;
            // i turns negative only after the int counter overflows; that case goes to
            // ListUtils.throwIndexOverflow, and the throw that follows means the add is never
            // reached.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            entries.add(new Pair2((Class) next, Integer.valueOf(i)));
            i = i2;
        }
        MapUtils.toMap(entries);
    }
}
