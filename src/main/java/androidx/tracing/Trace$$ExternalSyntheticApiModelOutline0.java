/*
 * Static one-line helpers that each build an Android ad-services request builder, forward a single
 * call to a drawable or ViewPager2 object, or do nothing. They share no state and need no call
 * order. Arguments pass through unchanged, so each call gives what writing the wrapped expression
 * directly would give.
 */
package androidx.tracing;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.eudycontreras.boneslibrary.framework.bones.BoneDrawable;
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable;

import java.util.List;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * The overloads named m are told apart by parameter types. A BoneDrawable argument comes here
     * and a SkeletonDrawable goes to the next method; both return the drawable's getShape value
     * untouched.
     */
    public static /* synthetic */ int m(com.eudycontreras.boneslibrary.framework.bones.BoneDrawable boneDrawable) {
        return boneDrawable.getShape();
    }

    public static /* synthetic */ int m(com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable skeletonDrawable) {
        return skeletonDrawable.getShape();
    }

    /**
     * Each call returns a new builder, so callers never share builder state. The other builder
     * helpers work the same way.
     */
    public static /* bridge */ /* synthetic */ CustomAudience.Builder m() {
        return new CustomAudience.Builder();
    }

    public static /* bridge */ /* synthetic */ LeaveCustomAudienceRequest.Builder m_3() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static /* bridge */ /* synthetic */ DeletionRequest.Builder m_4() {
        return new DeletionRequest.Builder();
    }

    public static /* bridge */ /* synthetic */ WebSourceParams.Builder m(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    /**
     * Passes the list and the Uri to the builder in the order given. The trigger helper m_6 takes
     * the same two arguments in the same order.
     */
    public static /* bridge */ /* synthetic */ WebSourceRegistrationRequest.Builder m(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static /* bridge */ /* synthetic */ WebTriggerParams.Builder m_5(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    public static /* bridge */ /* synthetic */ WebTriggerRegistrationRequest.Builder m_6(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static /* bridge */ /* synthetic */ GetTopicsRequest.Builder m_7() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Empty body, so calling it has no effect. The same holds for m$1, m$2 and m$3 at the end.
     */
    public static /* bridge */ /* synthetic */ void m_8() {
    }

    /**
     * Forwards all six arguments to the ViewPager2 in the same order with no checks, so a null or
     * invalid argument reaches that method as is.
     */
    public static /* bridge */ /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attrs, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attrs, typedArray, i, i2);
    }

    public static /* bridge */ /* synthetic */ void m$1() {
    }

    public static /* bridge */ /* synthetic */ void m$2() {
    }

    public static /* bridge */ /* synthetic */ void m$3() {
    }
}
