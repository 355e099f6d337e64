/*
 * Single-method interface whose implementations build a Serializer from a g00 and a jd1.
 */
package unnamed;

public interface TaskFactory {
    Serializer create(g00 gson, jd1 type);
}
