/*
 * Node of a balanced tree map that also sits in a circular doubly linked list. Parent, left and
 * right give its tree position and height records its balance, while prev and next keep the list
 * order. Equality and hashing follow the Map.Entry rules on key and value.
 */
package unnamed;

import java.util.Map;

public final class TreeNode implements Map.Entry {

    public Object value;
    public final Object key;
    public int height;
    public TreeNode prev;
    public TreeNode next;

    public TreeNode parent;
    public TreeNode left;
    public TreeNode right;

    /**
     * Self-linked node without a key.
     */
    public TreeNode() {
        key = null;
        prev = next = this;
    }

    /**
     * Needs non-null prev and next: the new node is spliced between them and starts as a leaf of
     * height 1.
     */
    public TreeNode(TreeNode parent, Object key, TreeNode prev, TreeNode next) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.prev = prev;
        this.next = next;
        next.prev = this;
        prev.next = this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry other = (Map.Entry) o;
            return (key == null ? other.getKey() == null : key.equals(other.getKey())) &&
                    (value == null ? other.getValue() == null : value.equals(other.getValue()));
        }
        return false;
    }

    public final Object getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // Matches Map.Entry hashing, so a key "a" (hash 97) with a null value hashes to 97.
        return (key == null ? 0 : key.hashCode()) ^
                (value == null ? 0 : value.hashCode());
    }

    public final Object setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }

}
