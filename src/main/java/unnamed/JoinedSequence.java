/*
 * Static helpers that wrap sequences in layered iterables and join a sequence's converted elements
 * into one string.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public abstract class JoinedSequence extends s31 {
	public static SwitchingIterable createPipeline(IterableSequence iterableSequence,
			com.efs.sdk.memleaksdk.monitor.internal.h4 callback) {
		// The input is wrapped three times: an IterableSequence of kind 1, then a
		// SwitchingIterable with the callback, then an outer SwitchingIterable with a Logger2.
		IterableSequence inner = new IterableSequence(iterableSequence,
				(byte) 1);
		return new SwitchingIterable(
				new SwitchingIterable(inner, new SwitchingCallback(callback, (byte) 13), (byte) 0),
				new Logger2((byte) 1), (byte) 1);
	}

	public static q31 createSource(Object obj, SequenceStep step) {
		// A null step fails with NullPointerException before any wrapper is built.
		Objects.requireNonNull(step);
		return new KindedIterable(new SwitchingCallback(obj, (byte) 11), step, (byte) 1);
	}

	public static String joinToString(SwitchingIterable switchingIterable,
			com.efs.sdk.memleaksdk.monitor.internal.g4 transform) {
		try {
			// Prefix, separator and suffix are all empty, so elements "a" and "b" give "ab". Each
			// element goes through the converter before rm0.a appends it with the transform.
			StringBuilder sb = new StringBuilder();
			sb.append((CharSequence) "");
			Iterator iterator = switchingIterable.source.iterator();
			int i = 0;
			while (iterator.hasNext()) {
				Object element = switchingIterable.converter.invoke(iterator.next());
				i++;
				if (i > 1) {
					sb.append((CharSequence) "");
				}
				rm0.a(sb, element, transform);
			}
			sb.append((CharSequence) "");
			return sb.toString();
		} catch (Throwable th) {
			// Checked exceptions from iteration or conversion are rethrown unwrapped.
			throw sneakyThrow(th);
		}
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
