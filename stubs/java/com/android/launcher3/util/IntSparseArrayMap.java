// Stand-in for the launcher framework's com.android.launcher3.util.IntSparseArrayMap: an
// id-keyed map that can be iterated.
package com.android.launcher3.util;

import android.util.SparseArray;

import java.util.Iterator;

public class IntSparseArrayMap<E> extends SparseArray<E> implements Iterable<E> {
    public boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }

    public boolean isEmpty() {
        return size() <= 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public IntSparseArrayMap<E> clone() {
        return (IntSparseArrayMap<E>) super.clone();
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            private int mNextIndex = 0;

            @Override
            public boolean hasNext() {
                return mNextIndex < size();
            }

            @Override
            public E next() {
                return valueAt(mNextIndex++);
            }
        };
    }
}
