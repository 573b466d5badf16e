package com.eudycontreras.boneslibrary.framework.bones;

/**
 * Stand-in (stubs/) for boneslibrary's BoneDrawable, which no registry serves: only the member
 * that the first commit calls (androidx.tracing's outline), a shape kind that defaults to 0.
 */
public class BoneDrawable {
    private int shape;

    public int getShape() {
        return shape;
    }
}
