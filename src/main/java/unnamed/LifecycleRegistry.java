package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A lifecycle implementation that can handle multiple observers.
 */
public final class LifecycleRegistry extends ResultCallback4 {
	/**
	 * Counts onResult calls still raising a new observer. While nonzero, a state change is only
	 * recorded, and only the outermost add runs sync.
	 */
	public int mAddingObserverCount = 0;
	public boolean mHandlingEvent = false;
	/**
	 * Set when mState changes during a dispatch. The loops in sync stop early, and sync's outer
	 * loop starts over from the new state.
	 */
	public boolean mNewEventOccurred = false;
	/**
	 * Insertion-ordered, with the eldest at head and the newest at tail. Observer states never
	 * increase from head to tail, so comparing head and tail covers all entries.
	 */
	public final ObserverMap observerMap;
	// Stack of the states of observers that are being dispatched to. An observer added during
	// such a dispatch is not moved past the state on top of this stack.
	public final ArrayList mParentStates;

	/**
	 * Held weakly so the registry never keeps its owner alive. Once the owner is collected, sync
	 * logs and returns and onResult dispatches nothing.
	 */
	public final WeakReference mLifecycleOwner;

	public LifecycleState mState;

	/**
	 * Creates a new LifecycleRegistry for the given owner, which is only held weakly.
	 *
	 * @param provider The owner LifecycleOwner
	 */
	public LifecycleRegistry(LifecycleOwner provider) {
		// unused instance
		new AtomicReference<>();
		ObserverMap map = new ObserverMap();
		map.mapping = new HashMap<>();
		observerMap = map;
		mParentStates = new ArrayList<>();
		mLifecycleOwner = new WeakReference<>(provider);
		mState = LifecycleState.INITIALIZED;
	}

	/**
	 * Sets the current state and notifies the observers.
	 * <p>
	 * If the resulting state is the same as the current one, this has no effect.
	 *
	 * @param event The event that was received
	 */
	public void handleLifecycleEvent(LifecycleEvent event) {
		LifecycleState next = getStateAfter(event);
		setCurrentState(next);
	}

	public void setCurrentState(LifecycleState newState) {
		if (mState == newState) {
			return;
		}
		mState = newState;
		// A dispatch or add is already running. Its loop reads mState again, so only the change is
		// flagged here.
		if (mHandlingEvent || mAddingObserverCount != 0) {
			mNewEventOccurred = true;
			// we will figure out what to do on upper level.
			return;
		}
		mHandlingEvent = true;
		sync();
		mHandlingEvent = false;
	}

	/**
	 * Downward events lead to the state below the one they leave: ON_STOP gives CREATED and
	 * ON_PAUSE gives STARTED. Any other event logs and returns null.
	 */
	public static LifecycleState getStateAfter(LifecycleEvent event) {
		switch (event) {
			case ON_CREATE:
			case ON_STOP:
				return LifecycleState.CREATED;
			case ON_START:
			case ON_PAUSE:
				return LifecycleState.STARTED;
			case ON_RESUME:
				return LifecycleState.RESUMED;
			case ON_DESTROY:
				return LifecycleState.DESTROYED;
			default:
				break;
		}
		DebugLog.warn(event, "Unexpected event value ");
		return null;
	}

	/**
	 * One step up from the given state. DESTROYED also maps to ON_CREATE. RESUMED has no step up
	 * and fails.
	 */
	public static LifecycleEvent getUpEvent(LifecycleState state) {
		switch (state) {
			case INITIALIZED:
			case DESTROYED:
				return LifecycleEvent.ON_CREATE;
			case CREATED:
				return LifecycleEvent.ON_START;
			case STARTED:
				return LifecycleEvent.ON_RESUME;
			case RESUMED:
				LogUtil.fail();
				return null;
			default:
				break;
		}
		DebugLog.warn(state, "Unexpected state value ");
		return null;
	}

	/**
	 * Target is the lowest of mState, the previous entry's state and the top of mParentStates.
	 * Example: RESUMED, STARTED, CREATED gives CREATED. This keeps a newer observer from passing
	 * an older one.
	 */
	public LifecycleState calculateTargetState(ResultCallback5 observer) {
		HashMap mapping = observerMap.mapping;
		ListNode previous = mapping.containsKey(observer) ? ((ListNode) mapping.get(observer)).prev : null;
		LifecycleState siblingState = previous != null ? previous.value.currentState : null;
		LifecycleState parentState = !mParentStates.isEmpty() ? (LifecycleState) MathUtil.getFromEnd(1, mParentStates) : null;
		LifecycleState state = siblingState == null || siblingState.compareTo(mState) >= 0 ? mState : siblingState;
		if (parentState != null && parentState.compareTo(state) < 0) {
			return parentState;
		}
		return state;
	}

	@Override
	public void onResult(ResultCallback5 observer) {
		ObserverMap observerMap = this.observerMap;
		HashMap mapping = observerMap.mapping;
		// Starts at DESTROYED when the registry is already destroyed, otherwise at INITIALIZED.
		LifecycleState initialState = mState == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
		StateDispatcher statefulObserver = new StateDispatcher();
		statefulObserver.delegate = observer;
		statefulObserver.currentState = initialState;
		ListNode existing = observerMap.get(observer);
		StateDispatcher previous;
		if (existing != null) {
			previous = existing.value;
		} else {
			// append the observer as the newest entry
			ListNode newEntry = new ListNode(observer, statefulObserver);
			observerMap.size++;
			ListNode last = observerMap.tail;
			if (last == null) {
				observerMap.head = newEntry;
				observerMap.tail = newEntry;
			} else {
				last.next = newEntry;
				newEntry.prev = last;
				observerMap.tail = newEntry;
			}
			mapping.put(observer, newEntry);
			previous = null;
		}

		// Adding an observer that is already registered does nothing, and the new wrapper is
		// dropped.
		if (previous != null) {
			return;
		}
		LifecycleOwner lifecycleOwner = (LifecycleOwner) mLifecycleOwner.get();
		if (lifecycleOwner == null) {
			// it is null we should be destroyed. Fallback quickly
			return;
		}
		// Read before the counter is raised, so only the outermost add counts as top level.
		boolean isReentrance = mAddingObserverCount != 0 || mHandlingEvent;
		LifecycleState targetState = calculateTargetState(observer);
		mAddingObserverCount++;
		// Moves up one event at a time and recomputes the target after each step, because
		// callbacks may change mState or add observers. Stops if the observer was removed during
		// its own callback.
		while ((statefulObserver.currentState.compareTo(targetState) < 0
				&& mapping.containsKey(observer))) {
			// Observers added from inside this callback are capped at this state.
			mParentStates.add(statefulObserver.currentState);
			statefulObserver.dispatch(lifecycleOwner, LifecycleRegistry.getUpEvent(statefulObserver.currentState));
			mParentStates.remove(mParentStates.size() - 1);
			targetState = calculateTargetState(observer);
		}
		if (!isReentrance) {
			// we do sync only on the top level.
			sync();
		}
		mAddingObserverCount--;
	}

	/**
	 * Moves every observer to the current state, first downwards and then upwards,
	 * until all observers share it.
	 */
	public void sync() {
		ObserverMap observerMap = this.observerMap;
		HashMap mapping = observerMap.mapping;
		WeakHashMap iterators = observerMap.iterators;
		LifecycleOwner lifecycleOwner = (LifecycleOwner) mLifecycleOwner.get();
		if (lifecycleOwner == null) {
			LogUtil.error("LifecycleOwner of this LifecycleRegistry is already"
					+ "garbage collected. It is too late to change lifecycle state.");
			return;
		}
		while (observerMap.size != 0) {
			LifecycleState eldestObserverState = observerMap.head.value.currentState;
			LifecycleState newestObserverState = observerMap.tail.value.currentState;
			// With the ordering on observerMap, equal head and tail states equal to mState mean
			// every observer is in sync.
			if (eldestObserverState == newestObserverState && mState == newestObserverState) {
				break;
			}
			mNewEventOccurred = false;
			// Goes downwards newest first, so an older observer never ends up below a newer one.
			if (mState.compareTo(eldestObserverState) < 0) {
				// move observers down, newest first
				NodeIterator descendingIterator = new NodeIterator(observerMap.tail, observerMap.head, (byte) 1);
				// The map holds the iterator weakly, so the entry goes once the iterator is
				// unreachable.
				iterators.put(descendingIterator, Boolean.FALSE);
				while (descendingIterator.hasNext() && !mNewEventOccurred) {
					Map.Entry entry = (Map.Entry) descendingIterator.next();
					StateDispatcher observer = (StateDispatcher) entry.getValue();
					while (observer.currentState.compareTo(mState) > 0 && !mNewEventOccurred && mapping.containsKey(entry.getKey())) {
						LifecycleState observerState = observer.currentState;
						LifecycleEvent event;
						switch (observerState) {
							case CREATED:
								event = LifecycleEvent.ON_DESTROY;
								break;
							case STARTED:
								event = LifecycleEvent.ON_STOP;
								break;
							case RESUMED:
								event = LifecycleEvent.ON_PAUSE;
								break;
							case INITIALIZED:
							case DESTROYED:
								LogUtil.fail();
								return;
							default:
								DebugLog.warn(observerState, "Unexpected state value ");
								return;
						}
						// Pushes the state this event leads to, so observers added in the callback
						// start no higher.
						mParentStates.add(getStateAfter(event));
						observer.dispatch(lifecycleOwner, event);
						mParentStates.remove(mParentStates.size() - 1);
					}
				}
			}
			ListNode newest = observerMap.tail;
			// Goes upwards eldest first. Skipped if a new event arrived during the downward pass,
			// and the outer loop then starts over.
			if (!mNewEventOccurred && newest != null && mState.compareTo(newest.value.currentState) > 0) {
				// move observers up, eldest first
				AdditionsIterator ascendingIterator = new AdditionsIterator(observerMap);
				iterators.put(ascendingIterator, Boolean.FALSE);
				while (ascendingIterator.hasNext() && !mNewEventOccurred) {
					Map.Entry entry = (Map.Entry) ascendingIterator.next();
					StateDispatcher observer = (StateDispatcher) entry.getValue();
					while (observer.currentState.compareTo(mState) < 0 && !mNewEventOccurred && mapping.containsKey(entry.getKey())) {
						mParentStates.add(observer.currentState);
						observer.dispatch(lifecycleOwner, getUpEvent(observer.currentState));
						mParentStates.remove(mParentStates.size() - 1);
					}
				}
			}
		}
		mNewEventOccurred = false;
	}
}
