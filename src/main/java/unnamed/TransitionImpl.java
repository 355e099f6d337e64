/*
 * Works on transitions passed as Object and cast to android.transition.Transition, while abstract
 * methods leave target handling and setup to subclasses. The add and remove target, merge, wrap
 * and epicenter-rect helpers accept null transitions. Static helpers collect views: a view with
 * all its descendants, the visible leaves or transition groups, and a map from transition name to
 * view.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class TransitionImpl {
	public abstract void addTargets(Object object, ArrayList arrayList);

	public void addTarget2(View view, Object object) {
		if (object != null)
			((Transition) object).addTarget(view);
	}

	public void addTransitionListener(Object object, View view, ArrayList arrayList) {
		((Transition) object).addListener(new ViewListTransitionListener(view, arrayList));
	}

	public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
		TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
	}

	/**
	 * The base version returns null.
	 */
	public Object createPlaceholder() {
		return null;
	}

	public abstract void hideTargets(Object object, ArrayList arrayList, ArrayList arrayList2);

	public boolean isTransition(Object object) {
		return object instanceof Transition;
	}

	/**
	 * Null arguments are skipped, so all three null still yields an empty TransitionSet rather
	 * than null.
	 */
	public Object mergeTransitions(Object firstObject,
										 Object secondObject, Object thirdObject) {
		TransitionSet transitionSet = new TransitionSet();
		if (firstObject != null)
			transitionSet.addTransition((Transition) firstObject);
		if (secondObject != null)
			transitionSet.addTransition((Transition) secondObject);
		if (thirdObject != null)
			transitionSet.addTransition((Transition) thirdObject);
		return transitionSet;
	}

	public abstract void replaceTargets(Object object, ArrayList arrayList,
												 ArrayList arrayList2);

	public void removeTarget2(View view, Object object) {
		if (object != null)
			((Transition) object).removeTarget(view);
	}

	/**
	 * A null view leaves the transition untouched; otherwise object must be a non-null Transition.
	 * Its epicenter becomes the view's on-screen rectangle as measured now.
	 */
	public void setEpicenterToView(View view, Object object) {
		if (view != null) {
			Transition transition = (Transition) object;
			Rect r = new Rect();
			getBoundsOnScreen(view, r);
			transition.setEpicenterCallback(new EpicenterRectCallback(r, (byte) 0));
		}
	}

	public void setEpicenterRect(Object transition, Rect epicenter) {
		if (transition != null)
			((Transition) transition).setEpicenterCallback(new EpicenterRectCallback(epicenter, (byte) 1));
	}

	public abstract void setEpicenterTarget(Object object, View view, ArrayList arrayList);

	public abstract void setupTransitions(Object finalTransition, Object exitTransition,
														  ArrayList exitingViews, Object enterTransition,
														  ArrayList enteringViews, Object sharedElementTransition,
														  ArrayList sharedElementsIn);

	/**
	 * Null in gives null out; otherwise the result is a new set holding only this transition.
	 */
	public Object wrapInSet(Object transition) {
		if (transition == null) {
			return null;
		}
		TransitionSet set = new TransitionSet();
		set.addTransition((Transition) transition);
		return set;
	}

	public static void addAllDescendants(List list, View view) {
		// Only the items present on entry are checked for duplicates; views appended during this
		// call are not compared with each other.
		int numItems = list.size();
		for (int i = 0; i < numItems; i++) {
			if (list.get(i) == view) {
				return;
			}
		}

		list.add(view);
		// The bound rereads list.size(), so appended children are expanded in turn, giving a
		// breadth-first walk. For example, [A] plus view B with children C and D becomes [A, B, C,
		// D].
		for (int i = numItems; i < list.size(); i++) {
			View currentView = (View) list.get(i);
			if (!(currentView instanceof ViewGroup)) {
				continue;
			}
			ViewGroup group = (ViewGroup) currentView;
			int numChildren = group.getChildCount();
			for (int j = 0; j < numChildren; j++) {
				View child = group.getChildAt(j);
				boolean found = false;
				for (int k = 0; k < numItems; k++) {
					if (list.get(k) == child) {
						found = true;
						break;
					}
				}
				if (!found) {
					list.add(child);
				}
			}
		}

	}

	public static void addVisibleViews(View view, ArrayList arrayList) {
		// 0 is View.VISIBLE; invisible or gone views and their whole subtrees are skipped.
		if (view.getVisibility() == 0) {
			if (!(view instanceof ViewGroup)) {
				arrayList.add(view);
				return;
			}
			ViewGroup viewGroup = (ViewGroup) view;
			// A transition group is added as one unit and its children are not visited.
			if (viewGroup.isTransitionGroup()) {
				arrayList.add(viewGroup);
			} else {
				int i = viewGroup.getChildCount();
				for (int j = 0; j < i; j++)
					addVisibleViews(viewGroup.getChildAt(j), arrayList);
			}
		}
	}

	public static void mapTransitionNames(m6 arrayMap, View view) {
		// Hidden views and their subtrees are skipped; visible ones are walked depth-first, and
		// only non-null names are put.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		WeakHashMap tags = rg1.a;
		String transitionName = view.getTransitionName();
		if (transitionName != null) {
			arrayMap.put(transitionName, view);
		}
		if (!(view instanceof ViewGroup)) {
			return;
		}
		ViewGroup viewgroup = (ViewGroup) view;
		int i = viewgroup.getChildCount();
		for (int j = 0; j < i; j++) {
			mapTransitionNames(arrayMap, viewgroup.getChildAt(j));
		}
	}

	/**
	 * Example: location (40, 200), width 100 and height 50 give the rectangle (40, 200, 140, 250).
	 */
	public static void getBoundsOnScreen(View view, Rect epicenter) {
		int[] loc = new int[2];
		view.getLocationOnScreen(loc);
		int y = loc[1];
		int x = loc[0];
		int width = view.getWidth();
		int y1 = loc[1];
		int height = view.getHeight();
		epicenter.set(x, y, x + width, y1 + height);
	}

	public static boolean isNullOrEmpty(List list) {
		return list == null || list.isEmpty();

	}
}
