/*
 * Supplies the data-binding mappers of three modules; a() builds a new list of them, in the order
 * shown, on every call.
 */
package com.elreza.timer;

import android.util.SparseIntArray;

import androidx.databinding.a_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<a_2> a() {
        ArrayList<a_2> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.blue.line.DataBinderMapperImpl());
        result.add(new com.norvanex.billing.DataBinderMapperImpl());
        return result;
    }
}
