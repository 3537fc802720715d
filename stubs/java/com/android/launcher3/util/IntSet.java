// Stand-in for the launcher framework's com.android.launcher3.util.IntSet: a sorted set of ints.
package com.android.launcher3.util;

public class IntSet {
    private final IntArray mArray = new IntArray();

    public void add(int value) {
        if (!mArray.contains(value)) {
            mArray.add(value);
            mArray.sort();
        }
    }

    public void remove(int value) {
        mArray.removeValue(value);
    }

    public boolean contains(int value) {
        return mArray.contains(value);
    }

    public int size() {
        return mArray.size();
    }

    public boolean isEmpty() {
        return mArray.isEmpty();
    }

    public IntArray getArray() {
        return mArray;
    }

    public static IntSet wrap(int... values) {
        IntSet set = new IntSet();
        for (int v : values) set.add(v);
        return set;
    }

    public static IntSet wrap(IntArray array) {
        IntSet set = new IntSet();
        for (int i = 0; i < array.size(); i++) set.add(array.get(i));
        return set;
    }
}
