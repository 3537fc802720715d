// Stand-in for the launcher framework's com.android.launcher3.util.IntArray: a growable int list.
package com.android.launcher3.util;

import java.util.Arrays;

public class IntArray {
    private int[] mValues;
    private int mSize;

    public IntArray() {
        this(10);
    }

    public IntArray(int capacity) {
        mValues = new int[capacity];
    }

    /**
     * Copies the values into new storage, whereas the launcher's wrap keeps the given array
     * itself, so later writes to it show through.
     */
    public static IntArray wrap(int... array) {
        IntArray result = new IntArray(Math.max(array.length, 1));
        for (int v : array) result.add(v);
        return result;
    }

    public void add(int value) {
        if (mSize == mValues.length) mValues = Arrays.copyOf(mValues, Math.max(mSize * 2, 4));
        mValues[mSize++] = value;
    }

    public void addAll(IntArray values) {
        for (int i = 0; i < values.size(); i++) add(values.get(i));
    }

    public int get(int index) {
        if (index >= mSize) throw new ArrayIndexOutOfBoundsException(index);
        return mValues[index];
    }

    public int indexOf(int value) {
        for (int i = 0; i < mSize; i++) if (mValues[i] == value) return i;
        return -1;
    }

    public boolean contains(int value) {
        return indexOf(value) >= 0;
    }

    public void removeIndex(int index) {
        System.arraycopy(mValues, index + 1, mValues, index, mSize - index - 1);
        mSize--;
    }

    public void removeValue(int value) {
        int index = indexOf(value);
        if (index >= 0) removeIndex(index);
    }

    public int size() {
        return mSize;
    }

    public boolean isEmpty() {
        return mSize == 0;
    }

    public void clear() {
        mSize = 0;
    }

    public void sort() {
        Arrays.sort(mValues, 0, mSize);
    }

    public int[] toArray() {
        return Arrays.copyOf(mValues, mSize);
    }

    public int[] getArray() {
        return toArray();
    }

    @Override
    public String toString() {
        return Arrays.toString(toArray());
    }
}
