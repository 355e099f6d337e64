/*
 * Applies a bitmap transformation in one of three modes picked by the constructor: to a mixed
 * resource's bitmap or animated part, to the first frame of a frame-based drawable, or as an
 * ordered chain of transformations. The type-0 constructor builds an internal type-1 instance for
 * the animated part and keeps it in cachedId, so cachedId holds a transformer, a BitmapPool or a
 * lazily built id string depending on mode. transform dispatches on type and returns the input
 * resource itself when the transformation produced an equal result; getId delegates or
 * concatenates item ids.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CompositeTransformation implements IdentifiedTransformer {

  /**
   * Mode 0 keeps the bitmap transformation directly and wraps it with the pool in a mode-1
   * instance that is used only for the animated part.
   */
  public CompositeTransformation(BitmapPool bitmapPool, IdentifiedTransformer transformation) {
    CompositeTransformation frameTransformation = new CompositeTransformation(transformation, bitmapPool);
    this.type = 0;

    this.transformation = transformation;
    this.cachedId = frameTransformation;
  }


  /**
   * Mode 1 keeps the pool in cachedId; it wraps the first frame before that frame is transformed.
   */
  public CompositeTransformation(IdentifiedTransformer transformation, BitmapPool bitmapPool) {
    this.type = 1;
    this.transformation=transformation;
    this.cachedId = bitmapPool;
  }
  // Selects which of the three transformation modes this instance runs
  public final byte type;
  /**
   * A single IdentifiedTransformer in modes 0 and 1, and a fixed-size list view of the given array
   * in mode 2.
   */
  public final Object transformation;
  public Object cachedId;

  /**
   * Mode 2 with an empty array aborts construction: LogUtil.fail runs, then throwing null raises a
   * NullPointerException.
   */
  public CompositeTransformation(IdentifiedTransformer[] transformations) {
    type = 2;
    if (transformations.length < 1) {
      LogUtil.fail("MultiTransformation must contain at least one Transformation");
      throw null;
    } else {
      transformation = Arrays.asList(transformations);
    }
  }

  @Override
  public Recyclable transform(Recyclable resource, int width, int height) {
    switch (type) {
      case 0:
        Recyclable result;
        result = resource;
        // The bitmap part takes priority: the animated part is transformed only when there is no
        // bitmap part or no transformation.
        Recyclable bitmapPart = ((MixedResource)resource.get()).bitmapResource;
        Recyclable animatedPart = ((MixedResource)resource.get()).animatedResource;
        if(bitmapPart != null && this.transformation != null) {
          Recyclable transformed = ((IdentifiedTransformer)this.transformation).transform(bitmapPart, width, height);
          if(!bitmapPart.equals(transformed)) {
            Recyclable currentAnimated = ((MixedResource)resource.get()).animatedResource;
            MixedResource wrapper = new MixedResource(transformed, currentAnimated);
            return new ResourceWrapper(wrapper);
          }
          return result;
        }
        if(animatedPart != null) {
          Recyclable transformed = ((CompositeTransformation)this.cachedId).transform(animatedPart, width, height);
          if(!animatedPart.equals(transformed)) {
            Recyclable currentBitmap = ((MixedResource)resource.get()).bitmapResource;
            MixedResource wrapper = new MixedResource(currentBitmap, transformed);
            result = new ResourceWrapper(wrapper);
          }
        }

        return result;
      case 1:

        result = resource;
        FrameProvider frameProvider = (FrameProvider)resource.get();
        Bitmap firstFrame = ((FrameProvider)resource.get()).state.firstFrame;
        BitmapPool bitmapPool = (BitmapPool)this.cachedId;
        // The frame is wrapped in a BitmapResource with the stored pool so the transformation
        // receives a Recyclable.
        Bitmap transformedFrame = (Bitmap)((IdentifiedTransformer)this.transformation).transform(new BitmapResource(firstFrame, bitmapPool), width, height).get();
        // An equal frame means nothing changed, so the original resource is returned; otherwise
        // the drawable state is copied with the new transformation and first frame.
        if(!transformedFrame.equals(firstFrame)) {

          IdentifiedTransformer frameTransformation = (IdentifiedTransformer)this.transformation;
          BitmapDrawableState oldState = frameProvider.state;
          BitmapDrawableState newState = new BitmapDrawableState(oldState.header, oldState.data, oldState.context, frameTransformation, oldState.width, oldState.height, oldState.frameLoader, oldState.bitmapPool, transformedFrame);
          FrameProvider newProvider = new FrameProvider(newState);
          result = new StopTask(newProvider);
        }

        return result;
      default:
        Recyclable next = null;
        Iterator iterator = ((List)this.transformation).iterator();
        result = resource;

        while(iterator.hasNext()) {
          IdentifiedTransformer item = (IdentifiedTransformer)iterator.next();
          // Each step takes the previous output; for example A to B to C returns C, and B is
          // recycled because it is neither A nor C.
          next = item.transform(result, width, height);
          // Recycle intermediate results that are neither the input nor the next output
          if(result != null && !result.equals(resource) && !result.equals(next)) {
            result.recycle();
          }

          result = next;
        }

        return result;
    }



  }

  @Override
  public String getId() {
    switch (type) {
      case 0:
        return ((IdentifiedTransformer)this.transformation).getId();
      case 1:
        return ((IdentifiedTransformer)this.transformation).getId();
      default:
        // The ids of all list items are concatenated in order on the first call and cached in
        // cachedId.
        String id = (String)this.cachedId;
        if(id == null) {
          StringBuilder builder = new StringBuilder();
          Iterator iterator = ((List)this.transformation).iterator();

          while(iterator.hasNext()) {
            IdentifiedTransformer item = (IdentifiedTransformer)iterator.next();
            builder.append(item.getId());
          }

          id = builder.toString();
          this.cachedId = id;
        }

        return id;
    }




  }
}
