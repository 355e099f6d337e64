/*
 * Iterable over another ItemSequence that, by mode, filters it (mode 0) or converts it (any other
 * mode) through the given step. Each call to iterator builds a fresh iterator reading from this
 * object's source and converter.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchingIterable implements ItemSequence {
    public final byte mode;
    public final SequenceStep converter;
    public final ItemSequence source;

    public SwitchingIterable(ItemSequence sequence, SequenceStep sequenceStep, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.source = sequence;
                this.converter = sequenceStep;
                return;
            default:
                // For every mode but 1, getClass makes a null sequence fail here with a
                // NullPointerException; mode 1 accepts null.
                sequence.getClass();
                this.source = sequence;
                this.converter = sequenceStep;
                return;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                // The iterator is given this object and reads the source and converter from it.
                return new FilteringIterator(this);
            default:
                return new ConvertingIterator(this);
        }
    }
}
