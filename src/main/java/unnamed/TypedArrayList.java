/*
 * ArrayList whose lookup and removal methods depend on the type byte fixed at construction. With
 * type 14, contains, indexOf, lastIndexOf and remove(Object) search only for TitledList instances.
 * Any other key is reported absent (false or -1) without scanning, and every other type keeps
 * plain ArrayList behaviour.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedArrayList extends ArrayList {
	public final byte type;

	public TypedArrayList(byte type) {
		super();
		this.type = type;
	}

	public TypedArrayList(byte type, int length) {
		super(length);
		this.type = type;
	}

	@Override
	public boolean contains(Object key) {
		switch (type) {
			case 14:
				return key instanceof TitledList && super.contains(key);
			default:
				return super.contains(key);
		}
	}

	@Override
	public int indexOf(Object key) {
		switch (type) {
			case 14:
				return key instanceof TitledList ? super.indexOf(key) : -1;
			default:
				return super.indexOf(key);
		}
	}

	@Override
	public int lastIndexOf(Object key) {
		switch (type) {
			case 14:
				return key instanceof TitledList ? super.lastIndexOf(key) : -1;
			default:
				return super.lastIndexOf(key);
		}
	}

	@Override
	public boolean remove(Object key) {
		switch (type) {
			case 14:
				return key instanceof TitledList && super.remove(key);
			default:
				return super.remove(key);
		}
	}
}
