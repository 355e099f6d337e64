package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

/**
 * Evaluator whose behaviour depends on type: 0 morphs path nodes, 1 interpolates floats, and any
 * other value blends a HomingTransform. The returned object is the cache, which the next call
 * overwrites, so callers must not keep it.
 */
public final class MultiTypeEvaluator implements TypeEvaluator {
    public final byte type;
    public Object cache;

    public MultiTypeEvaluator(byte type) {
        this.type = type;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        switch (type) {
            case 0: {
                PathDataNode[] startPathData = (PathDataNode[]) startValue;
                PathDataNode[] endPathData = (PathDataNode[]) endValue;

                if (!PathParser.canMorph(startPathData, endPathData)) {
                    // Start and end node arrays must pass canMorph before any interpolation.
                    HttpClientFactory.throwIllegalArgumentOnly("Can't interpolate between" + " two incompatible pathData");
                    return null;
                }

                // Reuse the cached nodes unless they no longer match the start data.
                if (!PathParser.canMorph((PathDataNode[]) cache, startPathData)) {
                    cache = PathParser.deepCopyNodes(startPathData);
                }

                // Each cached node takes the start node's type and the blended parameters.
                for (int i = 0; i < startPathData.length; i++) {
                    PathDataNode node = ((PathDataNode[]) cache)[i];
                    PathDataNode startNode = startPathData[i];
                    PathDataNode endNode = endPathData[i];
                    node.mType = startNode.mType;
                    for (int j = 0; j < startNode.mParams.length; j++) {
                        // Linear blend, e.g. fraction 0.25, start 10, end 20 gives 20*0.25 +
                        // 0.75*10 = 12.5.
                        node.mParams[j] = endNode.mParams[j] * fraction + (1.0f - fraction) * startNode.mParams[j];
                    }
                }

                return cache;
            }
            case 1: {
                Float start = (Float) startValue;
                Float end = (Float) endValue;
                // This branch never creates the evaluator, so cache must already hold a
                // FloatEvaluator.
                float result = ((FloatEvaluator) cache).evaluate(fraction, start, end);
                // Results below 0.1 snap to 0, including negatives, e.g. 0.05 becomes 0.
                return result < 0.1f ? 0f : result;
            }
            default: {
                HomingTransform startTransform = (HomingTransform) startValue;
                HomingTransform endTransform = (HomingTransform) endValue;
                float a = ListUtils2.interpolate(endTransform.translateX, startTransform.translateX, fraction, startTransform.translateX);
                float b = ListUtils2.interpolate(endTransform.translateY, startTransform.translateY, fraction, startTransform.translateY);
                float c = ListUtils2.interpolate(endTransform.scale, startTransform.scale, fraction, startTransform.scale);
                float d = ListUtils2.interpolate(endTransform.rotate, startTransform.rotate, fraction, startTransform.rotate);
                // The HomingTransform is created on the first call and then updated in place, so
                // later frames allocate nothing.
                HomingTransform transform = (HomingTransform) cache;
                if (transform == null) {
                    transform = new HomingTransform(a, b, c, d);
                    cache = transform;
                } else {
                    transform.translateX = a;
                    transform.translateY = b;
                    transform.scale = c;
                    transform.rotate = d;
                }
                return transform;
            }
        }

    }
}
