/*
 * Adds every element of an Iterable to an AbstractCollection, using one bulk addAll when the
 * source is itself a Collection and one add per element otherwise.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class CollectionsBase extends CollectionsSupport
{
    public static void addAll(final AbstractCollection abstractCollection, final Iterable iterable) {
        if (iterable instanceof Collection) {
            abstractCollection.addAll((Collection)iterable);
            return;
        }
        for (final Object next : iterable) {
            abstractCollection.add(next);
        }
    }
}
