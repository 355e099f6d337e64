/*
 * Sorted map that keeps its nodes in a height-balanced binary tree and also threads them through a
 * list anchored at the header sentinel. Lookup and insertion both go through find, which walks the
 * tree and can append a new node; removeNode detaches nodes. Both paths call rebalanceAfterInsert,
 * which uses rotateLeft, rotateRight and replaceInParent to restore balance. size and modCount are
 * changed by insertion, removal and clear. get, containsKey and remove treat a null key, or a
 * ClassCastException from comparing, as a missing key.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Set;

/**
 * Map backed by an AVL tree. Its entries are also kept in a doubly linked list in insertion order.
 */
public final class BalancedTreeMap extends AbstractMap implements Serializable {
    /** Default comparator; while it is in use, keys are compared as {@link Comparable}. */
    public static final TypedComparator NATURAL_ORDER = new TypedComparator((byte) 9);

    /**
     * Null when the map is empty; in that case find with compare set makes the new node the root.
     */
    public TreeNode root;
    /**
     * Built by the first entrySet call and returned on every later call.
     */
    public MapViewSet entrySetView;
    /**
     * Built by the first keySet call and returned on every later call.
     */
    public MapViewSet keySetView;
    /**
     * find adds one for each new node, removeNode takes one away for each removed node, and clear
     * resets it to zero.
     */
    public int size = 0;
    /**
     * Raised by each insertion, removal and clear, but not when put only replaces the value of an
     * existing key.
     */
    public int modCount = 0;
    /** Sentinel of the linked list of entries */
    public final TreeNode header = new TreeNode();
    /**
     * The constructor sets this to NATURAL_ORDER. find checks by identity against NATURAL_ORDER to
     * decide whether to call compareTo on the key itself.
     */
    public final Comparator comparator;

    /**
     * Creates an empty map that uses the natural ordering of its keys.
     */
    public BalancedTreeMap() {
        this.comparator = NATURAL_ORDER;
    }

    /**
     * Returns the node for the given key.
     * @param key key of the node to find
     * @param compare true if a missing node should be created
     * @return the node of the key, or null if it is missing and compare is false
     */
    public final TreeNode find(Object key, boolean compare) {
        TreeNode node = root;
        TypedComparator natural = NATURAL_ORDER;
        Comparator c = comparator;
        int lastComparison;

        if (node != null) {
            // With the natural comparator the key is cast to Comparable once. A key that is not
            // Comparable throws ClassCastException here, and get, containsKey and remove catch it.
            Comparable ck = c == natural ? (Comparable) key : null;

            while (true) {
                Object o = node.key;

                if (ck != null) {
                    lastComparison = ck.compareTo(o);
                } else {
                    lastComparison = c.compare(key, o);
                }

                if (lastComparison == 0) {
                    return node;
                }

                // A negative result goes left. For example, inserting 3 under a lone root 5 gives
                // compareTo < 0 and finds 5.left empty, so the loop stops with node = 5 and
                // lastComparison < 0.
                TreeNode child = lastComparison < 0 ? node.left : node.right;
                if (child == null) {
                    break;
                }
                node = child;
            }
        } else {
            // Empty tree: there is no parent, and lastComparison is not read on this path.
            lastComparison = 0;
        }

        // Lookup only: node now holds the would-be parent, which is dropped.
        if (!compare) {
            return null;
        }

        TreeNode header = this.header;
        TreeNode newNode;

        if (node == null) { // 第一个节点
            // In an empty tree no compareTo has run yet, so without this check a key that is not
            // Comparable would be accepted as the root.
            if (c == natural && !(key instanceof Comparable)) {
                throw new ClassCastException(key.getClass().getName() + " is not Comparable");
            }

            // The node receives its parent (null here), the key, the header sentinel and the
            // header's current predecessor.
            newNode = new TreeNode(node, key, header, header.prev);
            root = newNode;
        } else {
            newNode = new TreeNode(node, key, header, header.prev);

            if (lastComparison < 0) {
                node.left = newNode;
            } else {
                node.right = newNode;
            }

            // Rebalancing starts at the parent, because the new leaf has no children to compare.
            rebalanceAfterInsert(node, true); // 再平衡
        }

        size++;
        modCount++;

        return newNode;
    }

    /**
     * Walks from the given node up to the root, rotating unbalanced nodes and updating heights.
     * @param node newly added node's parent or the parent of a removed node
     * @param recache true after an insertion, where the walk stops as soon as the subtree height is settled
     */
    public final void rebalanceAfterInsert(TreeNode node, boolean recache) {
        // A missing child counts as height 0, so a childless node is recomputed as max(0, 0) + 1 =
        // 1.
        for (; node != null; node = node.parent) {
            TreeNode left = node.left;
            TreeNode right = node.right;

            int leftHeight = left != null ? left.height : 0;
            int rightHeight = right != null ? right.height : 0;
            int delta = leftHeight - rightHeight;

            TreeNode deepNode;
            TreeNode cousin;
            int otherHeight;

            // The right side is two taller, for example left 0 and right 2. The heights of the
            // right child's inner (cousin) and outer (deepNode) subtrees are compared: outer
            // taller by one (delta -1) gives a single left rotation, and inner taller rotates the
            // right child right first and then this node left.
            if (delta == -2) {
                cousin = right.left;
                deepNode = right.right;
                otherHeight = deepNode != null ? deepNode.height : 0;

                rightHeight = cousin != null ? cousin.height : 0;

                delta = rightHeight - otherHeight;

                // A tie takes the single rotation only on the removal path, where recache is
                // false.
                if (delta == -1
                        || (delta == 0 && !recache)) {
                    rotateLeft(node);
                } else {
                    rotateRight(right);
                    rotateLeft(node);
                }
                // After an insertion one rotation restores the subtree's earlier height, so no
                // ancestor needs updating.
                if (recache) {
                    break;
                }
            } else if (delta == 2) {
                // Mirror case for a left side two taller: an outer left-left subtree taller by one
                // gives a single right rotation; otherwise the left child is rotated left and then
                // this node right.
                cousin = left.left;
                deepNode = left.right;
                otherHeight = deepNode != null ? deepNode.height : 0;

                leftHeight = cousin != null ? cousin.height : 0;

                delta = leftHeight - otherHeight;

                if (delta == 1
                        || (delta == 0 && !recache)) {
                    rotateRight(node);
                } else {
                    rotateLeft(left);
                    rotateRight(node);
                }
                if (recache) {
                    break;
                }
            } else {
                // Equal subtrees: after an insertion this node's height has not grown, so
                // ancestors are unaffected; after a removal its height may have shrunk, so the
                // walk continues.
                if (delta == 0) { // 高度没变化操作中断
                    node.height = Math.max(leftHeight, rightHeight) + 1;

                    if (recache) {
                        break;
                    }
                } else {
                    // Off by one: after an insertion this node's height has grown, so the walk
                    // goes on; after a removal its height is unchanged, so the walk stops.
                    node.height = Math.max(leftHeight, rightHeight) + 1;

                    if (!recache) {
                        break;
                    }
                }
            }
        }
    }

    /** Removes the node from the tree and, if removeInternal is true, from the linked list. */
    public final void removeNode(TreeNode node, boolean removeInternal) {
        // Unlink from the linked list
        if (removeInternal) {
            TreeNode next = node.next;
            next.prev = node.prev;
            node.prev.next = next;
        }

        TreeNode left = node.left;
        TreeNode right = node.right;
        TreeNode parent = node.parent;

        if (left != null && right != null) {
            // Replace the node with the nearest node from its higher subtree
            TreeNode deepNode;
            TreeNode foundNode;

            // A taller left subtree gives its rightmost node (the predecessor); a tie or a taller
            // right subtree gives the right subtree's leftmost node (the successor).
            if (left.height > right.height) {
                deepNode = left;
                foundNode = left.right;

                while (foundNode != null) {
                    deepNode = foundNode;
                    foundNode = deepNode.right;
                }
            } else {
                deepNode = right;
                foundNode = right.left;

                while (foundNode != null) {
                    deepNode = foundNode;
                    foundNode = deepNode.left;
                }
            }

            // The replacement has at most one child, so this recursive call takes the simple path
            // below. That path rebalances from the replacement's old parent and already decrements
            // size and increments modCount, which is why this branch returns without doing so
            // again.
            removeNode(deepNode, false);

            int leftTreeHeight = 0;
            int rightTreeHeight = 0;

            // node.left and node.right are read again because the removal and rebalancing above
            // may have replaced them.
            foundNode = node.left;

            if (foundNode != null) {
                leftTreeHeight = foundNode.height;
                deepNode.left = foundNode;
                foundNode.parent = deepNode;
                node.left = null;
            }

            foundNode = node.right;

            if (foundNode != null) {
                rightTreeHeight = foundNode.height;
                deepNode.right = foundNode;
                foundNode.parent = deepNode;
                node.right = null;
            }

            deepNode.height = Math.max(leftTreeHeight, rightTreeHeight) + 1;

            replaceInParent(node, deepNode);

            return;
        }

        if (left != null) {
            replaceInParent(node, left);
            node.left = null;
        } else if (right != null) {
            replaceInParent(node, right);
            node.right = null;
        } else {
            replaceInParent(node, null);
        }

        // Starts from the removed node's parent with recache false, so the walk continues while
        // heights keep shrinking.
        rebalanceAfterInsert(parent, false);
        size--;
        modCount++;
    }

    /** Puts replacement in the place of node under node's parent, or as the root. */
    public final void replaceInParent(TreeNode node, TreeNode replacement) {
        // The node's parent link is cleared. The parent's slot is picked by an identity check
        // against its left child, and any other case writes the right slot.
        TreeNode parent = node.parent;
        node.parent = null;

        if (replacement != null) {
            replacement.parent = parent;
        }

        if (parent != null) {
            if (parent.left == node) {
                parent.left = replacement;
            } else {
                parent.right = replacement;
            }
        } else {
            root = replacement;
        }
    }

    /** 左旋 */
    public final void rotateLeft(TreeNode node) {
        // Requires node.right to be non-null. The right child rises and its left subtree becomes
        // node's right subtree. Heights are recomputed bottom up, node first, because the risen
        // child's height depends on node's new height.
        TreeNode left = node.left;
        TreeNode right = node.right;
        TreeNode rlChild = right.left;
        TreeNode rrChild = right.right;

        node.right = rlChild;

        if (rlChild != null) {
            rlChild.parent = node;
        }

        replaceInParent(node, right);

        right.left = node;
        node.parent = right;

        int leftHeight = left != null ? left.height : 0;
        int rlHeight = rlChild != null ? rlChild.height : 0;

        node.height = Math.max(leftHeight, rlHeight) + 1;
        right.height = Math.max(node.height, rrChild != null ? rrChild.height : 0) + 1;
    }

    /** 右旋 */
    public final void rotateRight(TreeNode node) {
        // Mirror of rotateLeft: requires node.left to be non-null, and the left child's right
        // subtree moves under node's left.
        TreeNode left = node.left;
        TreeNode right = node.right;
        TreeNode lrChild = left.right;
        TreeNode llChild = left.left;

        node.left = lrChild;

        if (lrChild != null) {
            lrChild.parent = node;
        }

        replaceInParent(node, left);

        left.right = node;
        node.parent = left;

        int rightHeight = right != null ? right.height : 0;
        int lrHeight = lrChild != null ? lrChild.height : 0;

        node.height = Math.max(rightHeight, lrHeight) + 1;
        left.height = Math.max(node.height, llChild != null ? llChild.height : 0) + 1;
    }

    @Override
    public final void clear() {
        // Nulling root drops the whole tree at once, and pointing the sentinel at itself empties
        // the list; nodes are not unlinked one by one.
        TreeNode header = this.header;
        root = null;
        size = 0;
        modCount++;

        // Clear linked list
        header.next = header.prev = header;
    }

    @Override
    public final boolean containsKey(Object key) {
        TreeNode node;

        // A null key is reported absent without calling find, and a key the comparator rejects
        // with ClassCastException is treated as absent too.
        try {
            node = key != null ? find(key, false) : null;
        } catch (ClassCastException e) {
            node = null;
        }

        return node != null;
    }

    @Override
    public final Set entrySet() {
        MapViewSet view = entrySetView;

        if (view != null) {
            return view;
        } else {
            // The view is built once with mode 0 and cached in entrySetView; keySet does the same
            // with mode 1.
            return entrySetView = new MapViewSet(this, (byte) 0);
        }
    }

    @Override
    public final Object get(Object key) {
        // Returns null both for a missing key and for a key mapped to null, so callers cannot tell
        // the two apart here.
        TreeNode node;

        try {
            node = key != null ? find(key, false) : null;
        } catch (ClassCastException e) {
            node = null;
        }

        return node != null ? node.value : null;
    }

    @Override
    public final Set keySet() {
        MapViewSet view = this.keySetView;

        if (view != null) {
            return view;
        } else {
            return keySetView = new MapViewSet(this, (byte) 1);
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        // A null key is logged through DebugLog and ignored, and null is returned, so nothing is
        // stored.
        if (key == null) {
            DebugLog.error("key == null");

            return null;
        }

        // find creates the node when the key is missing, so oldValue is either the earlier value
        // of an existing key or whatever a new node starts with.
        TreeNode newNode = find(key, true);
        Object oldValue = newNode.value;

        newNode.value = value;

        return oldValue;
    }

    @Override
    public final Object remove(Object key) {
        // Any lookup failure, including a ClassCastException, leaves foundNode null, so remove
        // returns null.
        TreeNode foundNode = null;

        if (key != null) {
            try {
                foundNode = find(key, false);
            } catch (ClassCastException e) {
            }
        }

        if (foundNode != null) {
            removeNode(foundNode, true);
        }

        // The value is read after removal from the detached node, which still holds it.
        return foundNode != null ? foundNode.value : null;
    }

    @Override
    public final int size() {
        return size;
    }
}
