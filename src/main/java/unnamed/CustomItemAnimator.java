/*
 * Tracks per-item move, add, remove and change work in pending lists, batched lists and running
 * lists, and ends that work by resetting each item view's translation and alpha and calling c on
 * its holder. a turns a layout change into a pending move, or into a pending change that offsets
 * the new view onto the old one. d ends everything recorded for one holder, and e ends everything
 * at once. f reports whether any list still holds an entry, and the completion step through
 * Logger2.dispatchFinished runs only once f is false. prepareForAnimation calls d first, so
 * queuing a holder drops any earlier record for it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.l;
import androidx.recyclerview.widget.w;

import java.util.ArrayList;

public final class CustomItemAnimator extends l {
    /**
     * Static, so one interpolator instance is created lazily and shared by every animator.
     */
    public static TimeInterpolator sDefaultInterpolator;
    /**
     * Queued records that have not been moved into a batch; e and d end and remove them directly.
     */
    public ArrayList<w> pendingRemovals;
    public ArrayList<w> pendingAdditions;
    public ArrayList<CashDisplayBounds> pendingMoves;
    public ArrayList<ChangeInfo> pendingChanges;
    /**
     * Batches of records, each inner list a group; an inner list is removed once it becomes empty.
     */
    public ArrayList<ArrayList<w>> additionsList;
    public ArrayList<ArrayList<CashDisplayBounds>> movesList;
    public ArrayList<ArrayList<ChangeInfo>> changesList;
    /**
     * Holders whose view animators are running; cancelAll cancels them but leaves the lists
     * unchanged.
     */
    public ArrayList<w> addAnimations;
    public ArrayList<w> moveAnimations;
    public ArrayList<w> removeAnimations;
    public ArrayList<w> changeAnimations;
    public boolean animationsPending;

    /**
     * Ends all work at once: the pending lists first, then, if f still reports work, every batch
     * and running animator, and finally the completion step.
     */
    @Override
    public final void e() {
        ArrayList pendingChanges = this.pendingChanges;
        ArrayList changesList = this.changesList;
        ArrayList additionsList = this.additionsList;
        ArrayList movesList = this.movesList;
        ArrayList pendingAdditions = this.pendingAdditions;
        ArrayList pendingRemovals = this.pendingRemovals;
        ArrayList pendingMoves = this.pendingMoves;

        int i;
        // Iterates backwards so remove(i) never shifts an index that has not been visited yet; the
        // same pattern is used in every loop here.
        for(i = pendingMoves.size() - 1; i >= 0; --i) {
            CashDisplayBounds item = (CashDisplayBounds)pendingMoves.get(i);
            View view = item.recyclerView.itemView;
            view.setTranslationY(0.0F);
            view.setTranslationX(0.0F);
            this.c(item.recyclerView);
            pendingMoves.remove(i);
        }

        // Pending removals need no view reset here; they are only passed to c and dropped.
        for(i = pendingRemovals.size() - 1; i >= 0; --i) {
            w item = (w)pendingRemovals.get(i);
            this.c(item);
            pendingRemovals.remove(i);
        }

        // Restores full alpha so an addition that was waiting to fade in is shown fully.
        for(i = pendingAdditions.size() - 1; i >= 0; --i) {
            w item = (w)pendingAdditions.get(i);
            item.itemView.setAlpha(1.0F);
            this.c(item);
            pendingAdditions.remove(i);
        }

        // endChangeAnimation nulls each holder but does not remove the record, so the list is
        // emptied in one step afterwards.
        for(i = pendingChanges.size() - 1; i >= 0; --i) {
            ChangeInfo item = (ChangeInfo)pendingChanges.get(i);
            if (item.oldHolder != null) {
                this.endChangeAnimation(item, item.oldHolder);
            }

            if (item.newHolder != null) {
                this.endChangeAnimation(item, item.newHolder);
            }
        }

        pendingChanges.clear();
        // The pending lists are empty at this point, so f is true only when batches or running
        // animators remain.
        if (this.f()) {
            int j;
            for(i = movesList.size() - 1; i >= 0; --i) {
                ArrayList item = (ArrayList)movesList.get(i);

                for(j = item.size() - 1; j >= 0; --j) {
                    CashDisplayBounds item2 = (CashDisplayBounds)item.get(j);
                    View view = item2.recyclerView.itemView;
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                    this.c(item2.recyclerView);
                    item.remove(j);
                    // With j counting down, the group empties on the last pass (j == 0) and is
                    // removed by object.
                    if (item.isEmpty()) {
                        movesList.remove(item);
                    }
                }
            }

            for(i = additionsList.size() - 1; i >= 0; --i) {
                ArrayList item = (ArrayList)additionsList.get(i);

                for(j = item.size() - 1; j >= 0; --j) {
                    w child = (w)item.get(j);
                    child.itemView.setAlpha(1.0F);
                    this.c(child);
                    item.remove(j);
                    if (item.isEmpty()) {
                        additionsList.remove(item);
                    }
                }
            }

            // Ends both holders of every grouped change, resetting their views the same way as the
            // pending changes above.
            for(i = changesList.size() - 1; i >= 0; --i) {
                ArrayList item = (ArrayList)changesList.get(i);

                for(j = item.size() - 1; j >= 0; --j) {
                    ChangeInfo change = (ChangeInfo)item.get(j);
                    if (change.oldHolder != null) {
                        this.endChangeAnimation(change, change.oldHolder);
                    }

                    if (change.newHolder != null) {
                        this.endChangeAnimation(change, change.newHolder);
                    }

                    if (item.isEmpty()) {
                        changesList.remove(item);
                    }
                }
            }

            // Only cancels each view's animator; the running lists themselves are not emptied by
            // cancelAll.
            cancelAll(this.changeAnimations);
            cancelAll(this.moveAnimations);
            cancelAll(this.addAnimations);
            cancelAll(this.removeAnimations);

            ArrayList b = this.b;
            if (b.size() <= 0) {
                b.clear();
            }
            else {
                b.get(0).getClass();
                Logger2.dispatchFinished();
            }
        }

    }

    /**
     * True while any of the eleven pending, running or batched lists is non-empty; e and
     * dispatchFinishedWhenDone both rely on it.
     */
    @Override
    public final boolean f() {
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.movesList.isEmpty() || !this.additionsList.isEmpty() || !this.changesList.isEmpty();
    }

    /**
     * Walks back to front and cancels every holder's view animator without changing the list.
     */
    public static void cancelAll(ArrayList<w> holder) {
        for(int i = holder.size() - 1; i >= 0; --i) {
            ((w)holder.get(i)).itemView.animate().cancel();
        }

    }

    /**
     * Ends every record tied to one holder: cancels its animator, resets translation or alpha
     * where a move, addition or removal record is found, nulls it out of change records, drops
     * emptied groups, removes it from the running lists and then checks for completion.
     */
    @Override
    public final void d(w holder) {
        View itemView = holder.itemView;
        itemView.animate().cancel();
        ArrayList pendingMoves = this.pendingMoves;

        int i;
        // Keeps scanning after a match, so every pending move entry for this holder is removed.
        for(i = pendingMoves.size() - 1; i >= 0; --i) {
            if (((CashDisplayBounds)pendingMoves.get(i)).recyclerView == holder) {
                itemView.setTranslationY(0.0F);
                itemView.setTranslationX(0.0F);
                this.c(holder);
                pendingMoves.remove(i);
            }
        }

        // A change record leaves the list only when both of its holders have been cleared.
        this.removeChangeFromList(this.pendingChanges, holder);
        if (this.pendingRemovals.remove(holder)) {
            itemView.setAlpha(1.0F);
            this.c(holder);
        }

        if (this.pendingAdditions.remove(holder)) {
            itemView.setAlpha(1.0F);
            this.c(holder);
        }

        int j;
        // Groups emptied by removeChangeFromList are dropped by index; counting down keeps the
        // remaining indices valid.
        for(i = this.changesList.size() - 1; i >= 0; --i) {
            ArrayList changes = (ArrayList)this.changesList.get(i);
            this.removeChangeFromList(changes, holder);
            if (changes.isEmpty()) {
                this.changesList.remove(i);
            }
        }

        for(i = this.movesList.size() - 1; i >= 0; --i) {
            ArrayList moves = (ArrayList)this.movesList.get(i);

            // The break stops after the first match, so at most one move entry per group is
            // removed for this holder.
            for(j = moves.size() - 1; j >= 0; --j) {
                if (((CashDisplayBounds)moves.get(j)).recyclerView == holder) {
                    itemView.setTranslationY(0.0F);
                    itemView.setTranslationX(0.0F);
                    this.c(holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        // Removing by index i is valid because the outer loop continues at i - 1.
                        this.movesList.remove(i);
                    }
                    break;
                }
            }
        }

        // ArrayList.remove(Object) drops only the first occurrence of the holder in each group.
        for(i = this.additionsList.size() - 1; i >= 0; --i) {
            ArrayList additions = (ArrayList)this.additionsList.get(i);
            if (additions.remove(holder)) {
                itemView.setAlpha(1.0F);
                this.c(holder);
                if (additions.isEmpty()) {
                    this.additionsList.remove(i);
                }
            }
        }

        // Each running list loses one occurrence of the holder, if present.
        this.changeAnimations.remove(holder);
        this.addAnimations.remove(holder);
        this.removeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        // Reports completion if removing this holder left nothing else to do.
        this.dispatchFinishedWhenDone();
    }

    /**
     * Clears holder from every record; a record is dropped only when endChangeAnimation matched
     * and both holder slots are now null, so a record whose other side is still set stays.
     */
    public final void removeChangeFromList(ArrayList<ChangeInfo> changesList, w holder) {
        for(int i = changesList.size() - 1; i >= 0; --i) {
            ChangeInfo item = (ChangeInfo)changesList.get(i);
            if (this.endChangeAnimation(item, holder) && item.oldHolder == null && item.newHolder == null) {
                changesList.remove(item);
            }
        }

    }

    /**
     * Returns false when layer is neither side of the record; newHolder is checked first, so if
     * both slots hold the same layer only newHolder is cleared per call. On a match the view is
     * reset to full alpha and zero translation before c is called.
     */
    public final boolean endChangeAnimation(ChangeInfo animComponent, w layer) {
        if (animComponent.newHolder == layer) {
            animComponent.newHolder = null;
        } else {
            if (animComponent.oldHolder != layer) {
                return false;
            }

            animComponent.oldHolder = null;
        }

        layer.itemView.setAlpha(1.0F);
        layer.itemView.setTranslationX(0.0F);
        layer.itemView.setTranslationY(0.0F);
        this.c(layer);
        return true;
    }

    /**
     * Records a move when both holders are the same, otherwise a pending change; the change branch
     * always returns true.
     */
    @Override
    public final boolean a(w oldHolder, w newHolder, ItemHolderInfo preLayoutInfo, ItemHolderInfo postLayoutInfo) {
        int fromLeft = preLayoutInfo.left;
        int fromTop = preLayoutInfo.top;
        int toLeft;
        int toTop;
        // Using the pre-layout position for both ends makes the target equal the start, so no
        // displacement is recorded.
        if (newHolder.shouldIgnore()) {
            toLeft = preLayoutInfo.left;
            toTop = preLayoutInfo.top;
        } else {
            toLeft = postLayoutInfo.left;
            toTop = postLayoutInfo.top;
        }

        if (oldHolder == newHolder) {
            return this.animateMoveImpl(oldHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // prepareForAnimation calls d, which may reset the old view, so its current
            // translation and alpha are saved and put back to keep it where it is drawn.
            float prevTranslationX = oldHolder.itemView.getTranslationX();
            float prevTranslationY = oldHolder.itemView.getTranslationY();
            float prevAlpha = oldHolder.itemView.getAlpha();
            this.prepareForAnimation(oldHolder);
            oldHolder.itemView.setTranslationX(prevTranslationX);
            oldHolder.itemView.setTranslationY(prevTranslationY);
            oldHolder.itemView.setAlpha(prevAlpha);
            this.prepareForAnimation(newHolder);
            // Offsets the new view back by the distance still left to travel so it starts over the
            // old one; fractions are truncated by the int cast. Example: fromLeft 100, toLeft 160,
            // prevTranslationX 10 gives translationX -50.
            newHolder.itemView.setTranslationX((float)(-((int)((float)(toLeft - fromLeft) - prevTranslationX))));
            newHolder.itemView.setTranslationY((float)(-((int)((float)(toTop - fromTop) - prevTranslationY))));
            // The new view starts invisible at the old position.
            newHolder.itemView.setAlpha(0.0F);
            ArrayList pendingChanges = this.pendingChanges;
            ChangeInfo changeInfo = new ChangeInfo();
            changeInfo.oldHolder = oldHolder;
            changeInfo.newHolder = newHolder;
            changeInfo.fromX = fromLeft;
            changeInfo.fromY = fromTop;
            changeInfo.toX = toLeft;
            changeInfo.toY = toTop;
            pendingChanges.add(changeInfo);
            return true;
        }
    }

    /**
     * Records a pending move, or returns false and calls c straight away when start and end
     * coincide.
     */
    public final boolean animateMoveImpl(final w holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // Adds the current translation so a move that was interrupted continues from where the
        // view is drawn. Example: fromX 0, translationX 30.7, toX 100 gives fromX 30 and deltaX
        // 70, so translationX becomes -70.
        fromX += (int)holder.itemView.getTranslationX();
        fromY += (int)holder.itemView.getTranslationY();
        this.prepareForAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A zero delta on both axes records nothing and returns false.
        if (deltaX == 0 && deltaY == 0) {
            this.c(holder);
            return false;
        } else {
            if (deltaX != 0) {
                view.setTranslationX((float)(-deltaX));
            }

            if (deltaY != 0) {
                view.setTranslationY((float)(-deltaY));
            }

            ArrayList pendingMoves = this.pendingMoves;
            CashDisplayBounds moveInfo = new CashDisplayBounds();
            moveInfo.recyclerView = holder;
            moveInfo.left = fromX;
            moveInfo.top = fromY;
            moveInfo.right = toX;
            moveInfo.bottom = toY;
            pendingMoves.add(moveInfo);
            return true;
        }
    }

    /**
     * Must run before a new record is made for a holder, because the call to d ends any record the
     * holder already has.
     */
    public final void prepareForAnimation(w holder) {
        if(sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }

        holder.itemView.animate().setInterpolator(sDefaultInterpolator);
        this.d(holder);
    }

    /**
     * Runs the completion step only when f reports no remaining work.
     */
    public final void dispatchFinishedWhenDone() {
        if (!this.f()) {
            ArrayList b = this.b;
            if (b.size() <= 0) {
                b.clear();
            }
            else {
                b.get(0).getClass();
                Logger2.dispatchFinished();
            }
        }

    }
}
