package com.eudycontreras.boneslibrary.framework.skeletons;

/**
 * Stand-in (stubs/) for boneslibrary's SkeletonDrawable, which no registry serves: only the member
 * that the first commit calls (androidx.tracing's outline), a shape kind that defaults to 0.
 */
public class SkeletonDrawable {
    private int shape;

    public int getShape() {
        return shape;
    }
}
