/*
 * A closed family of typed debug values. The private constructor lets only the nested subclasses
 * extend it. Each static factory wraps its argument in one subclass, and getValue returns that
 * argument unchanged. The subclass constructors are private too, so callers can only create
 * instances through the four factories.
 */
package com.telnovan.android.measurement.events;

import com.telnovan.android.data.model.debug.CameraData;
import com.telnovan.android.util.uiutil.IPoint2I;
import com.telnovan.android.util.uiutil.IRectF;

/**
 * Records debug information about the camera preview.
 *
 */
@SuppressWarnings("PMD.AbstractClassWithoutAbstractMethod")
public abstract class DebugObtained<T> {
  /**
   * Being private, this limits subclasses to the classes nested in this file.
   */
  private DebugObtained() {

  }

  public abstract T getValue();

  public static DebugObtained<CameraData> cameraDebug(CameraData data) {
    return new CameraDebug(data);
  }

  public static DebugObtained<Float> cameraAngle(float f) {
    return new CameraAngle(f);
  }

  public static DebugObtained<IPoint2I> screenDimensions(IPoint2I d) {
    return new ScreenDimensions(d);
  }

  public static DebugObtained<IRectF> virtualPreviewRectangle(IRectF r) {
    return new VirtualPreviewRectangle(r);
  }

  public static class CameraDebug extends DebugObtained<CameraData> {
    private final CameraData value;

    private CameraDebug(CameraData value) {
      this.value = value;
    }

    @Override
    public CameraData getValue() {
      return value;
    }
  }

  public static class CameraAngle extends DebugObtained<Float> {
    /**
     * Stored as a primitive float and boxed to Float each time getValue is called.
     */
    private final float value;

    private CameraAngle(float value) {
      this.value = value;
    }

    @Override
    public Float getValue() {
      return value;
    }
  }

  public static class ScreenDimensions extends DebugObtained<IPoint2I> {
    private final IPoint2I value;

    private ScreenDimensions(IPoint2I value) {
      this.value = value;
    }

    @Override
    public IPoint2I getValue() {
      return value;
    }
  }

  public static class VirtualPreviewRectangle extends DebugObtained<IRectF> {
    private final IRectF value;

    private VirtualPreviewRectangle(IRectF value) {
      this.value = value;
    }

    @Override
    public IRectF getValue() {
      return value;
    }
  }
}
