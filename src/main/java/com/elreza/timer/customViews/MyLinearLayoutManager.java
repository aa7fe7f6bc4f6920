/*
 * Returning false from supportsPredictiveItemAnimations makes RecyclerView skip its pre-layout
 * pass for predictive animations; everything else, including this XML-style constructor, is passed
 * straight through to LinearLayoutManager.
 */
package com.elreza.timer.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Same as LinearLayoutManager except that supportsPredictiveItemAnimations always returns false.
 */
public final class MyLinearLayoutManager extends LinearLayoutManager {
    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public MyLinearLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
